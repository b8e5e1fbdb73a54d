/*
 * Shows a club's details in a centred, non-cancelable dialog: its name, its description and an
 * optional image, plus actions to call, open the website, get directions or close. The club comes
 * from the fragment arguments or, after recreation, from saved state under the same key. A
 * directions click asks the host HomeActivity for a permission, and the answer comes back through
 * onResult, which opens the map at the club's coordinates. The host must be a HomeActivity,
 * because onCreateView and onClick cast the context to it.
 */
package com.welriza.viya.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.ActionCardBinding;
import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.DisplayScale;
import com.welriza.viya.helpers.ImageLoader;
import com.welriza.viya.helpers.LocationUtils;
import com.wasl.viya.app.R;

public class InfoDialogFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener, HomeActivity.PermissionResults {
    private ClubInfo clubInfo;

    /**
     * Set by the one-argument constructor, or by onAttach when that constructor was not used.
     * onCreateDialog and the HomeActivity casts rely on it.
     */
    Context context;
    private ActionCardBinding binding;

    public InfoDialogFragment(Context context) {
        this.context = context;
    }

    /**
     * The framework uses this no-argument constructor when it recreates the fragment. context is
     * then filled in by onAttach.
     */
    public InfoDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context passed to the constructor takes precedence over the attached one.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The empty layout only gives the dialog some initial content. DialogFragment later puts
        // the view returned by onCreateView into this dialog.
        ConstraintLayout constraintLayout = new ConstraintLayout(this.context);
        constraintLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(this.context);
        // FEATURE_NO_TITLE removes the title bar. It must be requested before setContentView, or the
        // window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(constraintLayout);
        dialog.setCancelable(false);
        // The window is centred. The transparent background lets the layout draw its own
        // shape, and MATCH_PARENT, WRAP_CONTENT makes the window full width and as tall as its content.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    @Override
    public void onResult(boolean isGranted, int requestCode) {
        try {
            // The map opens only when GPS is on and the permission was granted. Otherwise the
            // result is dropped without any message.
            if (LocationUtils.isGpsEnabled() && isGranted) {
                LocationUtils.openMap(this.binding.getRoot(), LocationUtils.toLatLng(String.valueOf(this.clubInfo.getLatitude()), String.valueOf(this.clubInfo.getLongitude())));
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the coordinate conversion or the map call is logged
            // locally. It is also sent to Crashlytics, both as a log line and as a non-fatal
            // report.
            AppLogger.error(InfoDialogFragment.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated with no parent and is not attached, because DialogFragment adds
        // the root itself. The host is then registered to receive permission results, so a
        // directions request reports back to onResult.
        this.binding = (ActionCardBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_info_dialog, null, false);
        ((HomeActivity) this.context).setPermissionResults(this);
        // Arguments take precedence over saved state. onPause clears the arguments, so a later
        // recreation reads the club from the bundle written by onSaveInstanceState. clubInfo must
        // be set by one of the two, since its getters are called below without a check.
        if (getArguments() != null) {
            this.clubInfo = getArguments().getParcelable("PASS_BRAND_MODEL");
        } else if (bundle != null) {
            this.clubInfo = bundle.getParcelable("PASS_BRAND_MODEL");
        }
        this.binding.actionButton.setOnClickListener(this);
        this.binding.detailText.setOnClickListener(this);
        this.binding.thirdIcon.setOnClickListener(this);
        this.binding.fourthIcon.setOnClickListener(this);
        this.binding.captionText.setOnClickListener(this);
        this.binding.secondIcon.setOnClickListener(this);
        this.binding.titleText.setOnClickListener(this);
        this.binding.priceText.setText(this.clubInfo.getClubName());
        this.binding.subtitleText.setText(this.clubInfo.getContent());
        if (this.clubInfo.getClubImage() != null) {
            // The image view's height is set to the scaled divisor. The image is requested at full
            // screen width by that height, with the placeholder drawable shown until it loads.
            // With no image, the view keeps its size from the layout.
            int divisor = DisplayScale.widthDivisor(DisplayScale.scaleMax);
            this.binding.firstIcon.getLayoutParams().height = divisor;
            this.binding.firstIcon.requestLayout();
            ImageLoader.loadResizedImage(this.binding.firstIcon, this.clubInfo.getClubImage(), DisplayScale.getScreenWidth(), divisor, ViyaApp.getInstance().getDrawable(R.drawable.place_holder_viya), false);
        }
        return this.binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("PASS_BRAND_MODEL", this.clubInfo);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once the arguments are cleared, any later onCreateView falls back to the saved state.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from all seven listeners arrive here and are routed by view id. Any id not listed
        // falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.apply_btn:
                dismiss();
                return;
            case R.id.ivCall:
            case R.id.txt_call:
                // ACTION_DIAL only fills the dialer with the number, so no call permission is
                // needed.
                startActivity(new Intent("android.intent.action.DIAL").setData(Uri.parse("tel:" + this.clubInfo.getContact())));
                return;
            // Directions do not open the map here. They ask the host for a permission with request
            // code 783, and the map opens later from onResult.
            case R.id.ivDirection:
            case R.id.txt_directions:
                ((HomeActivity) this.context).requestPermission(783);
                return;
            case R.id.ivWebsite:
            case R.id.txt_website:
                // Any exception, such as no activity being able to open the URL, is caught. It is
                // logged locally and reported to Crashlytics.
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.clubInfo.getWebsiteUrl())));
                    return;
                } catch (Exception e) {
                    AppLogger.error(InfoDialogFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppLogger.error(InfoDialogFragment.class.getSimpleName(), e.getMessage());
                    return;
                }
            default:
                return;
        }
    }
}
