/*
 * Shows a maintenance notice for non-members that lists the courses of one CourseListResponse. An
 * OK control reports to an optional listener and then closes the dialog. The course comes only
 * from the fragment arguments, with no saved-state fallback, so the list is built only when
 * selectedCourse has been set. The window setup matches the member maintenance dialog: centred,
 * full width, transparent background and not cancelable.
 */
package com.welriza.viya.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.databinding.ListBinding;
import com.welriza.viya.booking.model2.CourseListResponse;
import com.welriza.viya.addon.ui.CourseInfoAdapter;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

public class NonMemberMaintenanceDialogFragment extends androidx.fragment.app.DialogFragment {
    private CourseListResponse selectedCourse;
    private CommonCallBackListner callBackListener;

    private void onOkClicked(View view) {
        CommonCallBackListner commonCallBackListner = this.callBackListener;
        // The listener is optional, and its result is sent before dismiss() runs.
        if (commonCallBackListner != null) {
            // This sends the same code and status as MaintenanceDialogFragment, so the result
            // alone does not show which of the two dialogs was closed.
            commonCallBackListner.onResult(AppUtils.createCommonModel(117, ResultStatus.MAINTAINCE_DIALOG_OK_CLICK, ""));
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        ConstraintLayout constraintLayout = new ConstraintLayout(getActivity());
        constraintLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        // FEATURE_NO_TITLE must be requested before setContentView. The empty layout is replaced
        // by the view from onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(constraintLayout);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    public void setCallBackListener(CommonCallBackListner commonCallBackListner) {
        this.callBackListener = commonCallBackListner;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ListBinding listBinding = (ListBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_non_mem_maintenance, null, false);
        // Once onPause has cleared the arguments, this read is skipped. selectedCourse then keeps
        // any value from an earlier creation on the same instance.
        if (getArguments() != null) {
            this.selectedCourse = (CourseListResponse) getArguments().getParcelable("COURSE_Model");
        }
        CourseListResponse courseListResponse = this.selectedCourse;
        // The adapter is built only for a course whose list has items. Otherwise the RecyclerView
        // has no adapter and shows nothing.
        if (courseListResponse != null && TextHelper.hasItems(courseListResponse.getCourseList())) {
            CourseInfoAdapter courseInfoAdapter = new CourseInfoAdapter(getContext());
            listBinding.itemList.setAdapter(courseInfoAdapter);
            listBinding.itemList.setHasFixedSize(true);
            // With nested scrolling off, the list does not pass its scrolling on to enclosing
            // scrolling parents.
            listBinding.itemList.setNestedScrollingEnabled(false);
            listBinding.itemList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            courseInfoAdapter.setCourseInfos(this.selectedCourse.getCourseList());
        }
        // In this layout's binding, the OK action is bound to titleText.
        listBinding.titleText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NonMemberMaintenanceDialogFragment.this.onOkClicked(view);
            }
        });
        return listBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }
}
