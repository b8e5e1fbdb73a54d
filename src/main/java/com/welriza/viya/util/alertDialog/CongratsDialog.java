/*
 * onCreateView reads the caller's arguments and chooses the headline and subtitle, first from
 * earned points and otherwise from the source string, then wires the card tap. onCreateDialog
 * builds the centred, transparent, full-width window that hosts that view. Confirmation reaches
 * the caller through clickCallback from either the card tap or view teardown, with the clicked
 * flag shared between the two. onResume routes the back key to dismiss(), and onPause drops the
 * arguments.
 */
package com.welriza.viya.util.alertDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.TripleTextBinding4;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

/**
 * Confirmation dialog whose text depends on the "IS_COME_FROM" source and on whether points were
 * earned. Tapping the card calls onConfirm, and onDestroyView calls it as well unless the card already did.
 */
public class CongratsDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView; setEarnedPointsText writes into it, so that method must only run
     * after inflation.
     */
    private TripleTextBinding4 binding;
    /**
     * Stays null unless secondSubText is non-empty and not "0"; a non-null value selects the
     * earned-points layout.
     */
    private String points;
    /**
     * Value of the IS_COME_FROM argument, compared case-insensitively against fixed keys in
     * onCreateView.
     */
    private String source;
    /**
     * Set by the card tap so that onDestroyView does not confirm a second time.
     */
    private boolean clicked;

    /**
     * Supplied through setClickCallback, which must happen before the card can be tapped or the
     * view torn down.
     */
    ClickCallcack clickCallback;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater li = LayoutInflater.from(getContext());
        String secondSubText = null;
        // Inflated with no parent and without attaching; the returned root becomes the fragment
        // view, which DialogFragment places into the dialog.
        binding = DataBindingUtil.inflate(li, R.layout.congrats_dialog, null, false);

        String congratsMessage = null;
        // With no arguments all three locals stay null and source keeps its earlier value, so a
        // first creation without arguments ends in the default text branch.
        if (getArguments() != null) {
            source = getArguments().getString("IS_COME_FROM");
            secondSubText = getArguments().getString("secondSubText");
            congratsMessage = getArguments().getString("CONGRATS_MESSAGE");
        }
        // Example: "0" or "" leaves points null, so no points line is shown; "150" sets points and
        // shows the earned-points headline.
        if (TextHelper.isNonEmpty(secondSubText) && !secondSubText.equalsIgnoreCase("0")) {
            points = secondSubText;
        }
        // Earned points take priority over every source value; the source only chooses the text
        // when nothing was earned.
        if (points != null) {

            binding.titleText.setVisibility(View.VISIBLE);
            setEarnedPointsText();

            binding.subtitleText.setText(ViyaApp.getInstance().getString(R.string.your_booking_confirmed));
            binding.valueText.setText(ViyaApp.getInstance().getString(R.string.congratulations));
        } else {
            // INVISIBLE keeps the title's space reserved in the layout, unlike GONE.
            binding.titleText.setVisibility(View.INVISIBLE);
            if (source != null && source.equalsIgnoreCase("BookTable")) {
                binding.valueText.setText(ViyaApp.getInstance().getString(R.string.booking_confirmed));
                binding.subtitleText.setText(ViyaApp.getInstance().getString(R.string.your_booking_is_now_confirmed));
            } else {

                // "Golf Member" and "TOURNAMENTMEMBER" reuse the BookTable texts; equalsIgnoreCase
                // means "golf member" or "TournamentMember" match too.
                if (source != null && (source.equalsIgnoreCase("Golf Member") || source.equalsIgnoreCase("TOURNAMENTMEMBER"))) {
                    binding.valueText.setText(ViyaApp.getInstance().getString(R.string.booking_confirmed));
                    binding.subtitleText.setText(ViyaApp.getInstance().getString(R.string.your_booking_is_now_confirmed));
                } else if (source != null && source.equalsIgnoreCase("Cart")) {
                    binding.valueText.setText(ViyaApp.getInstance().getString(R.string.congratulations));
                    binding.subtitleText.setText(ViyaApp.getInstance().getString(R.string.successfully_purchase_access_pass));
                } else if (source != null && source.equalsIgnoreCase("VOUCHER")) {
                    binding.valueText.setText(ViyaApp.getInstance().getString(R.string.congratulations));
                    binding.subtitleText.setText(ViyaApp.getInstance().getString(R.string.voucher_purchase));
                } else if (source != null && source.equalsIgnoreCase("MEMBERSHIP_RENEWEWAL")) {
                    binding.valueText.setText(ViyaApp.getInstance().getString(R.string.congratulations));
                    binding.subtitleText.setText(congratsMessage);
                } else {
                    // Any other source, or a null one, falls back to the generic confirmed text.
                    binding.valueText.setText(ViyaApp.getInstance().getString(R.string.congratulations));
                    binding.subtitleText.setText(ViyaApp.getInstance().getString(R.string.your_booking_confirmed));
                }

            }
        }
        // Only the card is wired to onClick; taps elsewhere inside the dialog do nothing here.
        binding.card.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Builds the title from three pieces appended in order, all white: you_have_earned, then "
     * <points> " followed by the points string in bold, then a space and on_the_booking. With
     * points "150", the bold middle piece reads " 150 " followed by the points resource.
     */
    private void setEarnedPointsText() {
        SpannableStringBuilder completeText = new SpannableStringBuilder();


        SpannableStringBuilder youHaveEarnPart = new SpannableStringBuilder(ViyaApp.getInstance().getString(R.string.you_have_earned));
        // Each piece gets its spans before it is appended; append copies those spans into
        // completeText at the shifted offsets.
        youHaveEarnPart.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.white)), 0, youHaveEarnPart.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        completeText.append(youHaveEarnPart);


        SpannableStringBuilder earnedPointPart = new SpannableStringBuilder(" " + points + " " + ViyaApp.getInstance().getString(R.string.points));
        earnedPointPart.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.white)), 0, earnedPointPart.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Bold covers only the middle piece, so only the number and the points word are bold.
        earnedPointPart.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, earnedPointPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        completeText.append(earnedPointPart);

        SpannableStringBuilder onTheBookingPart = new SpannableStringBuilder(" " + ViyaApp.getInstance().getString(R.string.on_the_booking));
        onTheBookingPart.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.white)), 0, onTheBookingPart.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        completeText.append(onTheBookingPart);

        // The SPANNABLE buffer type keeps the colour and bold spans on the text view.
        binding.titleText.setText(completeText, TextView.BufferType.SPANNABLE);
    }

    /**
     * Implemented by the caller to act on confirmation; it is invoked from the card tap or from
     * view teardown.
     */
    public interface ClickCallcack {
        public void onConfirm();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This placeholder root only gives the new dialog some content; DialogFragment later sets
        // the view from onCreateView as the dialog content.
        ConstraintLayout root = new ConstraintLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);

        dialog.setCancelable(true);
        // Cancel events, including outside touches, go to the fragment's own onCancel through
        // DialogFragment's listener.
        dialog.setOnCancelListener(this);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // A transparent background leaves only the card visible; the window is centred, and its
        // layout makes it full width with its height following the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The animation style is written straight into the window attributes before the dialog is
        // shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    public void setClickCallback(ClickCallcack clickCallback) {
        this.clickCallback = clickCallback;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception from the callback, including one from a callback that was never set, lands
        // in the catch. The catch calls dismiss() and reports it to Crashlytics.
        try {
            // confirm here too unless the button already did
            if (!clicked) {
                clickCallback.onConfirm();
            }
        } catch (Exception e) {
            dismiss();
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // With the arguments cleared and dropped, a later onCreateView on this instance reads
        // nothing new and keeps the source and points read earlier.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Set before onConfirm runs, so onDestroyView skips its own call even if this one throws.
            clicked = true;
            clickCallback.onConfirm();
        } catch (Exception e) {
            dismiss();
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
        }
    }

    /**
     * Returns true for the back key after calling dismiss(), so the key stops here. Other keys go on to
     * the default handling.
     */
    private boolean handleBackKey(DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces any earlier key listener on each resume. Back then runs handleBackKey, and its
        // dismiss() leads to onDestroyView, which confirms unless the card was tapped.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> handleBackKey(dialog, keyCode, event));
    }

}
