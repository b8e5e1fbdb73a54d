/*
 * Binds one golf course card in a list and turns taps into navigation or a booking request. bind
 * keeps the whole course list and the item at the given position. It sizes the image to a height
 * derived from the screen width and loads the listing image at screen width by that height. Each
 * course carries a book-now flag, and while it is set the card shows a progress bar in place of
 * the caption. A banner tap opens the course detail screen; a book-now tap sets the flag on this
 * card alone and sends the whole list, tagged 116, to the listener.
 */
package com.welriza.viya.courses.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DisplayScale;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.ImageLoader;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.location.outlet.list.CourseDetailFragment;
import com.welriza.viya.databinding.ImageTextBinding4;
import com.wasl.viya.app.R;

import java.util.List;

public class GolfCourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    ImageTextBinding4 binding;
    /**
     * Set by bind and read by onClick, so clicks act on whatever course the last bind placed here.
     */
    private CourseInfo selectedCourse;
    private List<CourseInfo> courses;
    /**
     * Reused by every banner tap; each tap overwrites the same three keys before navigating.
     */
    private Bundle bundle;
    private CommonCallBackListner listener;

    public GolfCourseViewHolder(ImageTextBinding4 binding, Context context, CommonCallBackListner listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.listener = listener;
        bundle = new Bundle();
    }

    public void bind(List<CourseInfo> courses, int position) {
        this.courses = courses;
        this.selectedCourse = courses.get(position);
        // The layout height is set and requestLayout called before loading, so the image is
        // requested at the size the view will take.
        int imageHeight = DisplayScale.widthDivisor(DisplayScale.scaleHigh);
        binding.iconImage.getLayoutParams().height = imageHeight;
        binding.iconImage.requestLayout();
        ImageLoader.loadResizedImage(
                binding.iconImage,
                selectedCourse.getCourseListingImg(),
                DisplayScale.getScreenWidth(),
                imageHeight,
                AppUtils.getDrawable2(R.drawable.place_holder_viya),
                false
        );
        binding.subtitleText.setText(selectedCourse.getCourseName());
        binding.titleText.setText(selectedCourse.getClubName());
        binding.subtitleText.setText(selectedCourse.getCourseName());
        binding.captionText.setOnClickListener(this);
        binding.iconImage.setOnClickListener(this);
        // The flag set in onClick drives this swap, so after a book-now tap a rebind shows the
        // spinner only on the tapped card.
        if (selectedCourse.getIsBookNowClick()) {
            binding.captionText.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.captionText.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the content of home_container with the given screen; the trailing 3 is passed to
     * FragmentNavigator unchanged.
     */
    public void navigateTo(Fragment screen) {
        FragmentNavigator.replaceFragment(
                context,
                screen,
                R.id.home_container
                , 3);
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.banner:
                // A null course means bind has not run; the error dialog is shown instead of
                // navigating.
                if (selectedCourse != null) {
                    UiHelper.resetUserPreference();
                    Fragment fragment = new CourseDetailFragment();
                    // Both identifiers pass through AppUtils.encrypt before they enter the
                    // arguments, so the detail screen receives them in that form.
                    bundle.putString("Course_OID", AppUtils.encrypt(selectedCourse.getCourseOid()));
                    bundle.putString("GOLF_COURSE_ID", AppUtils.encrypt(selectedCourse.getCourseID()));
                    bundle.putString("IS_COME_FROM", "GOLF_FLOW");
                    fragment.setArguments(bundle);
                    navigateTo(fragment);

                } else {
                    UiHelper.showErrorDialogSafely(binding.getRoot(),
                            ViyaApp.getInstance().getString(R.string.default_error),
                            ViyaApp.getCurrentActivity().getResources().getString(R.string.connection));
                }
                break;
            case R.id.memberBookNow:
                UiHelper.resetUserPreference();
                if (TextHelper.hasItems(courses)) {
                    // Only the tapped course shows its progress indicator
                    for (CourseInfo course : courses) {
                        course.setIsBookNowClick(false);
                    }
                    // getAdapterPosition can be out of range, for example -1 while the item is
                    // being removed. The resulting exception is logged and reported to
                    // Crashlytics, which leaves every flag false.
                    try {
                        courses.get(getAdapterPosition()).setIsBookNowClick(true);
                    } catch (Exception exception) {
                        AppLogger.error(GolfCourseViewHolder.class.getSimpleName(), exception.getMessage());
                        FirebaseCrashlytics.getInstance().log(exception.getMessage());
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                }
                // The listener is called even when the list is empty or the position lookup
                // failed, and it receives the list as it now stands.
                if (listener != null) {
                    listener.onResult(AppUtils.createCommonModel(116, ResultStatus.ITEM_CLICK, courses));
                }
                break;
        }
    }
}
