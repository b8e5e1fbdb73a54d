package com.welriza.viya.helpers;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Filters an EditText's input by matching the field's text against a pattern built from the
 * requested number of decimal places.
 */
public class DecimalInputFilter implements InputFilter {

    Pattern pattern;

    public DecimalInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        pattern = Pattern.compile("[0-9]{0," + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // The check runs on dest, the text before this edit is applied, not on the result of the
        // edit.
        Matcher matcher = pattern.matcher((dest));
        if (!matcher.matches()) {
            // Returning "" drops the typed characters; returning null keeps them unchanged.
            return "";
        } else
            return null;
    }
}
