/*
 * Shows a tickable list of golf courses or, after setSlots is called with slotMode true, of slot
 * entries; slotMode decides which list every method reads. Tapping a row toggles its tick, copies
 * it into the wrapped CourseInfo's selected flag and reports COURSE_SELECTION to the listener. The
 * exception is a session whose isMember value equals "X" (ignoring case) while
 * isUserMemberAsNonMember is false. For that user a reconfirm dialog opens first, and OK leaves
 * only the tapped row ticked. Binding a ticked row for that user reports the row again, as
 * LATER_COURSE_SELECTION once a dialog has been confirmed.
 */
package com.welriza.viya.addon.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.model2.ClubSelectionEntry;
import com.welriza.viya.booking.model2.ClubSelectionItem;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.databinding.IconLabelBinding;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.util.alertDialog.CustomDialog;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CourseSelectionAdapter extends RecyclerView.Adapter<CourseSelectionAdapter.CourseViewHolder> implements CommonCallBackListner {

    /**
     * Receives the selection results; when null, ticks change on screen but nothing is reported.
     */
    CommonCallBackListner listener;
    /**
     * Kept so a dialog that is still showing can be dismissed before a new one replaces it, and so
     * the OK path can dismiss it.
     */
    private CustomDialog dialog;
    private Context context;
    private IconLabelBinding binding;
    /**
     * False until setSlots switches it, so counting and binding use courses by default.
     */
    private boolean slotMode=false;
    /**
     * Null until setSlots is called; it is read only while slotMode is true or from a dialog
     * opened in slot mode.
     */
    private List<ClubSelectionEntry>slots;

    /**
     * Set to true by the first confirmed dialog and never set back in this class. From then on, a
     * ticked-row bind for the flagged user reports LATER_COURSE_SELECTION instead of
     * COURSE_SELECTION.
     */
    private boolean laterSelection=false;

    public class CourseViewHolder extends RecyclerView.ViewHolder {

        IconLabelBinding binding;

        public CourseViewHolder(IconLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Flips one slot's tick and mirrors it into its CourseInfo's isSelected. It then reports that
     * CourseInfo with id -1. Other slots keep their ticks, so several can be selected on this
     * path. The caller refreshes the list afterwards.
     */
    private void toggleSlot(int pos){
        if (slots.get(pos).isTick()){
            slots.get(pos).setTick(false);
        }else {
            slots.get(pos).setTick(true);
        }
        slots.get(pos).getCourseGolfRes().setIsSelected(slots.get(pos).isTick());
        if (listener != null) {
            listener.onResult(AppUtils.createCommonModel(-1, ResultStatus.COURSE_SELECTION, slots.get(pos).getCourseGolfRes()));
        }

    }

    /**
     * Same as toggleSlot but works on the courses list.
     */
    private void toggleCourse(int pos){
        if (courses.get(pos).isTick()){
            courses.get(pos).setTick(false);
        }else {
            courses.get(pos).setTick(true);
        }
        courses.get(pos).getCourseGolfRes().setIsSelected(courses.get(pos).isTick());
        if (listener != null) {
            listener.onResult(AppUtils.createCommonModel(-1, ResultStatus.COURSE_SELECTION, courses.get(pos).getCourseGolfRes()));
        }

    }
    /**
     * Immutable empty list until setCourses, so course mode shows no rows before data arrives.
     */
    private List<ClubSelectionItem> courses = Collections.emptyList();

    /**
     * Both modes apply the same session check: isMember equal to "X" with isUserMemberAsNonMember
     * false goes through the reconfirm dialog, and every other case toggles at once and rebinds
     * all rows. getVerifyNumberRes() is dereferenced directly, so the session must hold one.
     */
    private void onItemClick(int position, View view) {

        if (!slotMode){
            if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null &&
                    PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {

                if (!  PreferenceStore.INSTANCE.getSession().isUserMemberAsNonMember()){

                    showReconfirmDialog(position , slotMode);
                }else {
                    toggleCourse(position);
                    notifyDataSetChanged();
                }
            } else {
                toggleCourse(position);
                notifyDataSetChanged();
            }

        }else {
            if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null &&
                    PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {

                if (!  PreferenceStore.INSTANCE.getSession().isUserMemberAsNonMember()){

                    showReconfirmDialog(position , slotMode);
                }else {
                    toggleSlot(position);
                    notifyDataSetChanged();
                }

            } else {
                toggleSlot(position);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs from the dialog's OK callback. It clears every tick in the chosen list and ticks only
     * the given row, so selection is single-choice on this path. It neither sets isSelected nor
     * calls the listener itself; the rebind from notifyDataSetChanged reports the ticked row. The
     * slotMode parameter hides the field and holds the mode captured when the dialog opened.
     */
    private void onDialogConfirmed( boolean slotMode, int position) {
        dialog.dismiss();
        laterSelection=true;
        if (!slotMode){

            for (ClubSelectionItem res : courses){
                res.setTick(false);
            }
            courses.get(position).setTick(true);
            notifyDataSetChanged();

        }else {
            for (ClubSelectionEntry res : slots){
                res.setTick(false);
            }
            slots.get(position).setTick(true);
            notifyDataSetChanged();


        }
    }


    private void showReconfirmDialog(int position, boolean slotMode) {
        // Dismissing and dropping any open dialog first keeps only one reconfirm dialog on screen
        // when rows are tapped quickly.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new CustomDialog(context,
                context.getResources().getString(R.string.booking_information),
                context.getString(R.string.please_reconfirm_your_choosen_date), null, false);

        // The transparent window background lets the dialog's own layout supply its shape;
        // requireNonNull fails at once if there is no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setSingleButtonText(context.getResources().getString(R.string.OK));
        // With cancel disabled, the OK button is the only way to close the dialog and the only
        // route into onDialogConfirmed.
        dialog.setCancelable(false);
        dialog.show();
        // The lambda captures the position and mode at the moment of the tap, and confirming
        // applies them.
        dialog.setOkCallback(() -> {
          onDialogConfirmed(slotMode,position);
        });

    }

    public CourseSelectionAdapter(CommonCallBackListner listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {

        if (!slotMode){
            CourseInfo courseInfo = courses.get(position).getCourseGolfRes();
            holder.binding.textTitle.setText(courseInfo.getCourseName());
        }else {
            CourseInfo courseInfo = slots.get(position).getCourseGolfRes();
            holder.binding.textTitle.setText(courseInfo.getCourseName());

        }

        // Styles the row as checked or unchecked from its tick. For the flagged user, each bind of
        // a ticked row also calls the listener, so every full rebind repeats the report for each
        // ticked row.
        if (!slotMode){
            if (!courses.get(position).isTick()) {
                UiHelper.INSTANCE.setUncheckedState(holder.binding.textTitle, holder.binding.clubLayout, holder.binding.checkImage);
            } else {
                UiHelper.INSTANCE.setCheckedState(holder.binding.textTitle, holder.binding.clubLayout, holder.binding.checkImage);

                if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null &&
                        PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {

                    if (!  PreferenceStore.INSTANCE.getSession().isUserMemberAsNonMember()){
                        if (listener != null) {
                            if (laterSelection) {
                                listener.onResult(AppUtils.createCommonModel(-1, ResultStatus.LATER_COURSE_SELECTION, courses.get(position).getCourseGolfRes()));
                            } else {
                                listener.onResult(AppUtils.createCommonModel(-1, ResultStatus.COURSE_SELECTION, courses.get(position).getCourseGolfRes()));
                            }
                        }
                    }
                }
            }

        }else {

            if (!slots.get(position).isTick()) {
                UiHelper.INSTANCE.setUncheckedState(holder.binding.textTitle, holder.binding.clubLayout, holder.binding.checkImage);
            } else {
                UiHelper.INSTANCE.setCheckedState(holder.binding.textTitle, holder.binding.clubLayout, holder.binding.checkImage);
                if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null &&
                        PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {

                    if (!  PreferenceStore.INSTANCE.getSession().isUserMemberAsNonMember()){
                        if (listener != null) {
                            if (laterSelection) {
                                listener.onResult(AppUtils.createCommonModel(-1, ResultStatus.LATER_COURSE_SELECTION, slots.get(position).getCourseGolfRes()));
                            } else {
                                listener.onResult(AppUtils.createCommonModel(-1, ResultStatus.COURSE_SELECTION, slots.get(position).getCourseGolfRes()));
                            }
                        }
                    }
                }
            }
        }

        // Captures the bound position. The position stays current because every selection change
        // calls notifyDataSetChanged, which rebinds all rows.
        holder.binding.clubLayout.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwrites the shared field on each creation; binding goes through each holder's own
        // binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_golf_course, parent, false);



        return new CourseViewHolder(binding);
    }

    /**
     * Keeps the caller's list by reference; later tick changes are made on these same objects.
     */
    public void setCourses(List<ClubSelectionItem> course) {
        this.courses = course;
        notifyDataSetChanged();
    }

    /**
     * Sets mode and list together so getItemCount never counts the list of the other mode. Passing
     * false keeps courses on screen while storing the slots.
     */
    public void setSlots(List<ClubSelectionEntry> slots , boolean slotMode) {
        this.slotMode =slotMode ;
        this.slots = slots;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (slotMode) {
            return slots.size();
        }else {
            return courses.size();
        }
    }

    /**
     * Only ERROR_DIALOG_OK_CALLBACK has a case, and it does nothing; every other status falls
     * through as well.
     */
    @Override
    public void onResult(ApiResponse response) {
        switch (response.getStatus()) {
            case ERROR_DIALOG_OK_CALLBACK:
                break;
        }
    }

}
