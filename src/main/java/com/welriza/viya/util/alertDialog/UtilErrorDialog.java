/*
 * Single-button error dialog that shows a title and a message. The button text must be set before
 * show(), and tapping the visible button calls okCallback.
 */
package com.welriza.viya.util.alertDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.welriza.viya.databinding.ConfirmationDialogBinding;
import com.wasl.viya.app.R;

public class UtilErrorDialog extends Dialog implements View.OnClickListener {
    private String message, title,buttonText;
    private ConfirmationDialogBinding binding;


    public UtilErrorDialog(Context context, String title, String message) {
        super(context);
        this.message = message;
        this.title = title;
    }


    FirstCallcack noCallback;

    OkCallcack okCallback;

    public void setOkCallback(OkCallcack okCallback) {
        this.okCallback = okCallback;
    }

    /**
     * Read in onCreate, so it must be set before the dialog is first shown; if unset, the button
     * shows empty text.
     */
    public void setButtonText(String buttonText){
        this.buttonText = buttonText;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                okCallback.onOk();
                break;
            case R.id.btn_no:
                noCallback.onNo();
                break;
        }
    }

    public interface FirstCallcack {
        public void onNo();
    }

    public interface SecondCallcack {
    }

    public interface OkCallcack {
        public void onOk();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_error_custom, null, false);
        setContentView(binding.getRoot());
        // Title and message are set as given; null values show as empty text.
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        // Only btnYes is shown and wired to onClick; the confirmation number line and the no
        // button are hidden.
        binding.numConfirmationText.setVisibility(View.GONE);
        binding.btnYes.setVisibility(View.VISIBLE);
        binding.btnNo.setVisibility(View.GONE);
        binding.btnYes.setText(buttonText);
        binding.btnYes.setOnClickListener(this);

    }
}
