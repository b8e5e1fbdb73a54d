/*
 * Abstract data-binding base for an email-change dialog. It keeps a final reference to each of the
 * eleven views handed to its constructor, plus a protected slot for an EmailVerificationViewModel.
 * A concrete subclass supplies the views and implements setViewModel. getViewModel only reads
 * mViewModel, and nothing in this class assigns that field, so it stays null until a subclass
 * stores a value.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.EmailVerificationViewModel;

/**
 * Base of the change_email_dialog binding: its views, named by their ids, and its variables.
 */
public abstract class EditFormBinding2 extends ViewDataBinding {
    public final RPTextView btnUpdate;
    public final RPTextView changeEmailTxt;
    public final ConstraintLayout constraintBottomsheet;
    public final RPEditText emailEditText;
    public final RPTextView emailTxt;
    public final RPTextView hintText;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final ImageView topRectangle;
    public final View view1;
    public final View view2;
    protected EmailVerificationViewModel mViewModel;

    /**
     * Passes component, root and localFieldCount unchanged to ViewDataBinding, then stores each
     * view argument in the field of the same name. Because the fields are final, the views cannot
     * be replaced for the binding's lifetime.
     */
    protected EditFormBinding2(Object component, View root, int localFieldCount, RPTextView btnUpdate, RPTextView changeEmailTxt, ConstraintLayout constraintBottomsheet, RPEditText emailEditText, RPTextView emailTxt, RPTextView hintText, ProgressBar progressBar, ConstraintLayout rootLayout, ImageView topRectangle, View view1, View view2) {
        super(component, root, localFieldCount);
        this.btnUpdate = btnUpdate;
        this.changeEmailTxt = changeEmailTxt;
        this.constraintBottomsheet = constraintBottomsheet;
        this.emailEditText = emailEditText;
        this.emailTxt = emailTxt;
        this.hintText = hintText;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.topRectangle = topRectangle;
        this.view1 = view1;
        this.view2 = view2;
    }

    public abstract void setViewModel(EmailVerificationViewModel p0);

    public EmailVerificationViewModel getViewModel() {
        return mViewModel;
    }
}
