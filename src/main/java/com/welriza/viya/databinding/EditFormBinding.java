/*
 * Abstract binding base that exposes a form's three text inputs and its submit text as public
 * final fields.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class EditFormBinding extends ViewDataBinding {
    public final RPEditText nameInput;
    public final RPEditText emailInput;
    public final RPEditText mobileInput;
    public final RPTextView submitText;

    /**
     * Arguments bind by position: the three edit texts fill nameInput, emailInput and mobileInput
     * in that order, then the text view fills submitText.
     */
    protected EditFormBinding(Object obj, View view, int i, RPEditText rPEditText, RPEditText rPEditText2, RPEditText rPEditText3, RPTextView rPTextView) {

        super(obj, view, i);
        this.nameInput = rPEditText;
        this.emailInput = rPEditText2;
        this.mobileInput = rPEditText3;
        this.submitText = rPTextView;
    }
}
