/*
 * Dialog with an optional title, a message, an optional subtitle, one or two buttons, and a
 * loading state. Button texts must be set before show(), as onCreate copies them into the views
 * once; callbacks are read only when a click arrives. onClick routes by view id to the yes, ok or
 * no callback according to hasTwoButtons.
 */
package com.welriza.viya.util.alertDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.DetailsBinding;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

public class ProgressDialog extends Dialog implements View.OnClickListener {
    private String message, title, yesButtonText, noButtonText, singleButtonText, subtitle;
    private DetailsBinding binding;
    private boolean hasTwoButtons;

    public ProgressDialog(Context context, String title, String message, String subtitle, boolean hasTwoButtons) {
        super(context);
        this.message = message;
        this.title = title;
        this.subtitle = subtitle;
        this.hasTwoButtons = hasTwoButtons;
    }

    public void setYesButtonText(String text) {
        this.yesButtonText = text;
    }

    FirstCallcack noCallback;

    public void setNoCallback(FirstCallcack noCallback) {
        this.noCallback = noCallback;
    }

    OkCallcack okCallback;

    public void setOkCallback(OkCallcack okCallback) {
        this.okCallback = okCallback;
    }

    public void setNoButtonText(String text) {
        this.noButtonText = text;
    }

    SecondCallcack yesCallback;

    public void setYesCallback(SecondCallcack yesCallback) {
        this.yesCallback = yesCallback;
    }

    public void setSingleButtonText(String singleButtonText) {
        this.singleButtonText = singleButtonText;
    }

    /**
     * The given text is shown in both states, and needs onCreate to have run. Loading also makes
     * both buttons unclickable, so no callback fires while the bar is visible.
     */
    public void setLoading(boolean isLoading, String text) {
        if (isLoading) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.valueText.setText(text);
            binding.titleText.setClickable(false);
            binding.valueText.setClickable(false);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.valueText.setText(text);
            binding.titleText.setClickable(true);
            binding.valueText.setClickable(true);
        }
    }


    @Override
    public void onClick(View v) {
        // The yes id goes to yesCallback or okCallback depending on hasTwoButtons; the no id goes
        // to noCallback, and other ids are ignored.
        switch (v.getId()) {
            case R.id.btn_yes:
                if (hasTwoButtons) {
                    yesCallback.onYes();

                } else {
                    okCallback.onOk();

                }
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
        public void onYes();
    }

    public interface OkCallcack {
        public void onOk();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_logout, null, false);
        setContentView(binding.getRoot());

        // The title goes into actionText; a null or empty title hides that view.
        if (!TextHelper.isNonEmpty(title)) {
            binding.actionText.setVisibility(View.GONE);
        } else {
            binding.actionText.setVisibility(View.VISIBLE);
            binding.actionText.setText(title);
        }

        binding.messageText.setText(message);

        // An empty or null subtitle hides the subtitle view; the light font and taupe colour are
        // applied only when it is shown.
        if (TextHelper.isNonEmpty(subtitle)) {
            Typeface titleFont = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(), "fonts/aktiv_Grotesk_light.ttf");
            binding.subtitleText.setTypeface(titleFont);
            binding.subtitleText.setTextColor(AppUtils.getColor2(R.color.taupe));
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(subtitle);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
        }
        // valueText serves as the no or single button and titleText as the yes button; single mode
        // hides titleText.
        if (hasTwoButtons) {
            binding.valueText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.valueText.setText(noButtonText);
            binding.titleText.setText(yesButtonText);
            binding.valueText.setOnClickListener(this);
            binding.titleText.setOnClickListener(this);
        } else {
            binding.valueText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            binding.valueText.setText(singleButtonText);
            binding.valueText.setOnClickListener(this);
        }


    }
}
