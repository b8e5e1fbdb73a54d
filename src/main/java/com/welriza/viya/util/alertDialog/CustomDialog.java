/*
 * Dialog showing an optional title, a message and an optional subtitle, with either a yes/no pair
 * or a single button. Callers set the button texts before show(), because onCreate copies them
 * into the views once; callbacks are looked up only when a click arrives. onClick routes by view
 * id to the yes, ok or no callback depending on hasTwoButtons. setLoading swaps the no or single
 * button for a progress bar and needs onCreate to have run first.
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
import com.welriza.viya.databinding.BaseTextBinding;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

public class CustomDialog extends Dialog implements View.OnClickListener {
    /**
     * The text fields are read only in onCreate, so setting them after the dialog is first shown
     * does not change the view.
     */
    private String message, title, yesButtonText, noButtonText, singleButtonText, subtitle;
    private BaseTextBinding binding;
    /**
     * Fixed at construction; it decides both the button layout in onCreate and which callback the
     * yes id triggers in onClick.
     */
    private boolean hasTwoButtons;

    public CustomDialog(Context context, String title, String message, String subtitle, boolean hasTwoButtons) {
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
     * binding exists only after onCreate. While loading, the subtitleText button is emptied and
     * made unclickable; finishing restores it with the given text and makes it clickable again.
     */
    public void setLoading(boolean isLoading, String text) {
        if (isLoading) {
            binding.loadingBar.setVisibility(View.VISIBLE);
            binding.subtitleText.setText("");
            binding.subtitleText.setClickable(false);
        } else {
            binding.loadingBar.setVisibility(View.GONE);
            binding.subtitleText.setText(text);
            binding.subtitleText.setClickable(true);
        }
    }


    @Override
    public void onClick(View v) {
        // With two buttons the yes id calls yesCallback, otherwise okCallback; the no id always
        // calls noCallback, and any other id is ignored.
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
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_custom, null, false);
        setContentView(binding.getRoot());

        // The title is shown only when non-empty; a null or empty title hides the hint view.
        if (TextHelper.isNonEmpty(title)) {
            binding.hintText.setVisibility(View.VISIBLE);
            binding.hintText.setText(title);
        } else {
            binding.hintText.setVisibility(View.GONE);
        }

        binding.errorText.setText(message);
        // The null check picks the font layout. Without a subtitle, the title gets the regular
        // font at size 16 and the action line is hidden. With one, the action line shows the
        // subtitle in the regular font and the title gets the light font. An empty string counts
        // as a subtitle here.
        if (subtitle == null) {
            Typeface commonFont = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(), "fonts/aktiv_Grotesk_light.ttf");
            binding.actionText.setTypeface(commonFont);
            binding.errorText.setTypeface(commonFont);

            Typeface titleFont = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(), "fonts/aktiv_grotesk_regular.ttf");
            binding.hintText.setTypeface(titleFont);
            binding.hintText.setTextSize(16);
            binding.actionText.setVisibility(View.GONE);
        } else {
            Typeface commonFont = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(), "fonts/aktiv_Grotesk_light.ttf");
            binding.hintText.setTypeface(commonFont);
            binding.errorText.setTypeface(commonFont);
            Typeface titleFont = Typeface.createFromAsset(ViyaApp.getInstance().getAssets(), "fonts/aktiv_grotesk_regular.ttf");
            binding.actionText.setTypeface(titleFont);
            binding.actionText.setVisibility(View.VISIBLE);
            binding.actionText.setText(subtitle);
        }
        // subtitleText serves as the no or single button and titleText as the yes button; in
        // single-button mode titleText is GONE and only singleButtonText is shown.
        if (hasTwoButtons) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(noButtonText);
            binding.titleText.setText(yesButtonText);
            binding.subtitleText.setOnClickListener(this);
            binding.titleText.setOnClickListener(this);
        } else {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            binding.subtitleText.setText(singleButtonText);
            binding.subtitleText.setOnClickListener(this);
        }


    }
}
