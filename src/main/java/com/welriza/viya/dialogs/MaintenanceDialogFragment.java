/*
 * Shows a maintenance message in a centred, non-cancelable dialog with one OK button. The message
 * comes from the fragment arguments or, after recreation, from saved state. Pressing OK sends a
 * result to the registered listener, if there is one, and then closes the dialog. The listener is
 * held only in a field and is not saved, so a recreated fragment has none until
 * setCallBackListener is called again.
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

import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.databinding.StepHeaderBinding;
import com.welriza.viya.helpers.AppUtils;
import com.wasl.viya.app.R;

public class MaintenanceDialogFragment extends androidx.fragment.app.DialogFragment {
    private String maintenanceMessage;
    private CommonCallBackListner callBackListener;

    private void onOkClicked(View view) {
        CommonCallBackListner commonCallBackListner = this.callBackListener;
        // The listener is optional, and its result is sent before dismiss() runs.
        if (commonCallBackListner != null) {
            // The result carries code 117 and status MAINTAINCE_DIALOG_OK_CLICK, with an empty
            // string as its data.
            commonCallBackListner.onResult(AppUtils.createCommonModel(117, ResultStatus.MAINTAINCE_DIALOG_OK_CLICK, ""));
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        ConstraintLayout constraintLayout = new ConstraintLayout(getActivity());
        constraintLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        // Same window setup as the other dialogs: no title, centred, transparent background, full
        // width, not cancelable. FEATURE_NO_TITLE must precede setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(constraintLayout);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    /**
     * Only one listener is held. A later call replaces the earlier one, and passing null means no
     * result is sent.
     */
    public void setCallBackListener(CommonCallBackListner commonCallBackListner) {
        this.callBackListener = commonCallBackListner;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated without a parent. DialogFragment places its root in the dialog
        // built by onCreateDialog.
        StepHeaderBinding stepHeaderBinding = (StepHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_mem_maintenance, null, false);
        if (getArguments() != null) {
            // With no arguments and no saved state, or no key, the message stays null, and setText
            // then shows empty text.
            this.maintenanceMessage = getArguments().getString("MAINTENANCE_MSG");
        } else if (bundle != null) {
            this.maintenanceMessage = bundle.getString("MAINTENANCE_MSG");
        }
        stepHeaderBinding.courseMsg.setText(this.maintenanceMessage);
        // Back presses and outside taps do not close the dialog because of setCancelable(false),
        // so this button is the user's way to close it.
        stepHeaderBinding.btnOk.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MaintenanceDialogFragment.this.onOkClicked(view);
            }
        });
        return stepHeaderBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The message is saved under the key that onCreateView reads. This lets a recreation still
        // show it after onPause has cleared the arguments.
        outState.putString("MAINTENANCE_MSG", this.maintenanceMessage);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the arguments after the first pause makes any later view creation read from
        // saved state instead.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }
}
