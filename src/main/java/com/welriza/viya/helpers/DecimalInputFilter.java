/*
 * Rejects edits that would leave a text field holding anything but a decimal with a bounded digit
 * count on either side of the point.
 */
package com.welriza.viya.helpers;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    Pattern pattern;

    public DecimalInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        // With 5 and 2, "123.45", "." and empty text match, but "123.456" does not.
        pattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // The check runs on the text as it would be once this edit is applied.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length()).toString();
        Matcher matcher = pattern.matcher(result);
        // An empty string discards the edit; null keeps it as typed.
        if (!matcher.matches()) {
            return "";
        } else
            return null;
    }
}
