/*
 * Renders the footer row of a course list and routes taps on its explore text. bind shows either
 * the arrow with empty text or the explore prompt, depending on the footer item's selected flag,
 * and registers the holder as the click listener. On a tap, a completed profile sends a result
 * tagged 115 to the listener. Otherwise a non-cancelable dialog offers to open the profile screen.
 * The dialog field is shared between onClick and the two private callbacks that close it.
 */
package com.welriza.viya.courses.viewholder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.databinding.FooterBinding;
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment;
import com.welriza.viya.util.alertDialog.CustomDialog;
import com.wasl.viya.app.R;

import java.util.Objects;

public class ExploreCoursesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    FooterBinding binding;
    private Context context;
    private Bundle bundle;
    private CommonCallBackListner listener;
    /**
     * Holds the prompt that onClick last showed; openProfile and dismissDialog read it and run
     * only from that prompt's callbacks, so it is set whenever they run.
     */
    private CustomDialog dialog;

    public ExploreCoursesViewHolder(FooterBinding itemView, Context context, CommonCallBackListner listener) {
        super(itemView.getRoot());
        this.binding = itemView;
        this.context = context;
        bundle = new Bundle();
        this.listener = listener;
    }

    public void bind(CourseInfo footerData) {
        // A selected footer hides the prompt text and shows only the arrow; an unselected one
        // shows the prompt while the arrow keeps its place in the layout but is invisible.
        if (footerData.getIsSelected()) {
            binding.exploreArrow.setVisibility(View.VISIBLE);
            binding.exploreText.setText("");
        } else {
            binding.exploreArrow.setVisibility(View.INVISIBLE);
            binding.exploreText.setText(ViyaApp.getInstance().getString(R.string.explore_and_play_our_other_courses));
        }
        binding.exploreText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.exploreCoursesTxt) {
            // Other courses are only offered once the profile is complete; otherwise ask to complete it
            if (PreferenceStore.INSTANCE.getSession().getProfileCompleted() != null && PreferenceStore.INSTANCE.getSession().getProfileCompleted().equalsIgnoreCase("YES")) {
                if (listener != null) {
                    listener.onResult(AppUtils.createCommonModel(115, ResultStatus.ITEM_CLICK, null));
                }
            } else {
                // An earlier prompt is dismissed before a new one is built, so repeated taps leave
                // at most one prompt from this holder on screen.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = new CustomDialog(context, context.getString(R.string.incomplete_profile), context.getString(R.string.profile_complete), null, true);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setYesButtonText(context.getResources().getString(R.string.no));
                dialog.setNoButtonText(context.getResources().getString(R.string.yes));
                // Not cancelable, so a back press or an outside tap does not close it; it closes
                // through its callbacks.
                dialog.setCancelable(false);
                dialog.show();
                // The yes callback leads to the profile screen; the no callback only closes the
                // prompt.
                dialog.setYesCallback(() -> {
                    openProfile();
                });
                dialog.setNoCallback(() -> {
                    dismissDialog();
                });
            }
        }
    }

    private void openProfile() {
        dialog.dismiss();
        Fragment fragment = new ProfileFragment();
        // A fresh bundle is built for each navigation so no earlier arguments carry over; the
        // profile screen receives IS_COME_FROM set to BACK_TO_PREVIOUS.
        bundle = new Bundle();
        bundle.putString("IS_COME_FROM", "BACK_TO_PREVIOUS");
        fragment.setArguments(bundle);
        FragmentNavigator.replaceFragment(context, fragment, R.id.home_container, 3);
    }

    private void dismissDialog() {
        dialog.dismiss();
    }


}
