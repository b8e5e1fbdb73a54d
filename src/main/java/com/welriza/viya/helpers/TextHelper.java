/*
 * Static helpers for string cleanup and checks, spannable text on Android views, JSON
 * serialization and small UI tweaks, all called without an instance. Several helpers read app-wide
 * state: string resources and assets through ViyaApp.getInstance(), and a session flag through
 * PreferenceStore. setTermsAndPrivacyText wires user taps back to the caller by passing result
 * models with code 108 or 109 to a CommonCallBackListner. isNonEmpty is reused by trimOrEmpty,
 * getLastFourChars and loadTypefaceFromAsset, and countNonSpaceChars by isThreeOrFourChars.
 */
package com.welriza.viya.helpers;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.google.gson.Gson;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.database.PreferenceStore;
import com.wasl.viya.app.R;

import java.util.List;
import java.util.Locale;

public class TextHelper {

    TextHelper() {
    }

    /**
     * Upper-cases the first char and lower-cases the rest in the default locale, so "hELLO"
     * becomes "Hello"; an empty string throws StringIndexOutOfBoundsException at substring(0, 1).
     */
    public static String capitalize(String str) {
        return str.substring(0, 1).toUpperCase(Locale.getDefault()) + str.substring(1).toLowerCase(Locale.getDefault());
    }

    /**
     * Spaces don't count, so "a b c" has 3 counted chars and returns true, while "abcde" has 5 and
     * returns false.
     */
    public static boolean isThreeOrFourChars(String str) {
        int nonSpaceCount = countNonSpaceChars(str);
        return nonSpaceCount >= 3 && nonSpaceCount <= 4;
    }

    public static boolean hasItems(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Reads the session from PreferenceStore on each call and maps its isUserMemberAsNonMember
     * flag to the literal "Yes" or "No".
     */
    public static String yesOrNo() {
        if (PreferenceStore.INSTANCE.getSession().isUserMemberAsNonMember())
            return "Yes";
        else
            return "No";
    }

    /**
     * Turns "U+" prefixes into "0x", then replaces each "0x" token that is followed by a space
     * with the character of that code point; for example "U+1F600 hi" becomes "0x1F600 hi", and
     * the token "0x1F600" decodes to 128512 and is replaced by that emoji. A token at the very
     * end, with no space after it, stays as text, and a token Integer.decode can't parse throws
     * NumberFormatException.
     */
    public static String decodeUnicodeEscapes(String text) {
        String result = text.replaceAll("U\\+", "0x");
        int i = result.indexOf("0x");
        while (i >= 0) {
            int end = result.indexOf(" ", i);
            if (end > i) {
                String uc = result.substring(i, end);
                // replaceAll swaps every occurrence of the same token at once, not only the one at
                // i.
                result = result.replaceAll(uc, codePointToString(Integer.decode(uc)));
            }
            // Searching from i+2 moves past the "0x" just handled.
            i = result.indexOf("0x", i+2);
        }
        return result;


    }

    /**
     * Builds "<terms> <and> <privacy>" from string resources, with the terms part reporting code
     * 108 and the privacy part code 109 to the listener, both coloured taupe.
     */
    public static void setTermsAndPrivacyText(TextView textView, CommonCallBackListner listener) {
        // A transparent highlight keeps a tapped link from showing a background colour.
        textView.setHighlightColor(AppUtils.getColor2(android.R.color.transparent));
        SpannableStringBuilder sb = new SpannableStringBuilder(ViyaApp.getInstance().getResources().getString(R.string.terms_conditions));
        // While the builder holds only the terms text, sb.length() minus its length is 0, so this
        // span covers the whole terms text.
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult(AppUtils.createCommonModel(108,null,""));
                }
            }
        }, sb.length() - ViyaApp.getInstance().getResources().getString(R.string.terms_conditions).length(), sb.length(), 0);

        // Appended after the terms span is set, so the spaced "and" text lies outside both
        // clickable ranges.
        sb.append(" " + ViyaApp.getInstance().getString(R.string.and) + " ");
        sb.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.taupe)), 0, ViyaApp.getInstance().getString(R.string.terms_conditions).length(), 0);


        sb.append(ViyaApp.getInstance().getString(R.string.privacy_policy));
        // The privacy text now sits at the end of the builder, so its range is counted back from
        // sb.length().
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult(AppUtils.createCommonModel(109,null,""));
                }
            }
        }, sb.length() - ViyaApp.getInstance().getString(R.string.privacy_policy).length(), sb.length(), 0);
        sb.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.taupe)), sb.length() - ViyaApp.getInstance().getString(R.string.privacy_policy).length(), sb.length(), 0);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(sb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Drops prefix.length() chars without checking that value starts with prefix, so ("+971501",
     * "+971") gives "501"; a null value gives "" and a value shorter than prefix throws.
     */
    public static String removePrefix(String value, String prefix) {
        return value != null ? value.substring(prefix.length()) : "";
    }

    /**
     * Strips the literal "AED -" and all commas, so "AED -1,250.00" becomes "1250.00".
     */
    public static String removeCurrencyFormatting(String input) {
        return input.replace("AED -", "").replace(",", "");
    }

    /**
     * The currency text here is the localized aed string followed by one space, and commas are
     * removed as well.
     */
    public static String removeLocalizedCurrency(String input) {
        return input.replace(ViyaApp.getInstance().getString(R.string.aed)+" ", "").replace(",", "");
    }

    /**
     * Gives the same result as capitalize: first char upper-cased, the rest lower-cased.
     */
    public static String capitalizeSentence(String str) {
        String fc = str.toUpperCase(Locale.getDefault());
        return fc.substring(0, 1) + fc.substring(1).toLowerCase(Locale.getDefault());
    }

    /**
     * Needs more than four chars, so "1234567890123456" gives "3456", while exactly four chars,
     * empty or null gives null.
     */
    public static String getLastFourChars(String cardNo) {
        return (isNonEmpty(cardNo) && cardNo.length() > 4) ? cardNo.substring(cardNo.length() - 4) : null;
    }

    /**
     * Character.toChars returns a surrogate pair for code points above 0xFFFF, so the result can
     * be two chars long.
     */
    public static String codePointToString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    /**
     * Only the plain space char is skipped; tabs and newlines still count.
     */
    public static int countNonSpaceChars(String inputString) {
        int count = 0;
        for (int i = 0; i < inputString.length(); i++) {
            if (inputString.charAt(i) != ' ') {
                count++;
            }
        }
        return count;
    }

    /**
     * The appended closing tags and script expect the asset text to open a body and a span with id
     * id_span, whose font size the script then sets to 14px.
     */
    public static String wrapInHtmlStyle(String html, Activity activity) {
        String style = AppUtils.readAssetFile("fonts/web_view_style.html", activity);
        return style + html + "</span></body><script> document.getElementById('id_span').style.fontSize = '14px';</script></html>";
    }

    public static String trimOrEmpty(String input) {
        return isNonEmpty(input) ? input.trim() : "";
    }

    public static boolean isNonEmpty(String input) {
        return input != null && !input.isEmpty();
    }

    /**
     * Accepts an optional minus, digits and an optional fraction with at least one digit, so
     * "-12.5" is true while "1e3", "+5", ".5" and null are false.
     */
    public static boolean isNumeric(String str) {
        try {
            return str != null && str.matches("-?\\d+(\\.\\d+)?");
        } catch (Exception e) {
            AppLogger.error(TextHelper.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
        }
        return false;
    }

    /**
     * Only '\n' is stripped, one at a time from the end, so "ab\n\n" becomes "ab" and a trailing
     * "\r" stops the loop.
     */
    public static CharSequence trimTrailingNewlines(CharSequence text) {
        CharSequence result = text;
        while (result.length() > 0 && result.charAt(result.length() - 1) == '\n') {
            result = result.subSequence(0, result.length() - 1);
        }
        return result;
    }

    /**
     * On a Gson failure the exception is logged and reported, and its message is returned in place
     * of JSON.
     */
    public static String toJson(Object object) {
        try {
            Gson gson = new Gson();
            return gson.toJson(object);
        } catch (Exception e) {
            AppLogger.error(TextHelper.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);
            return e.getMessage();
        }
    }

    public static String removeWhitespace(String input) {
        return input.replaceAll("\\s+", "");
    }

    /**
     * Deletes the last comma wherever it is in the builder, so "1,2," becomes "1,2"; with no comma
     * lastIndexOf returns -1 and deleteCharAt throws. The same builder is changed in place and
     * returned.
     */
    public static StringBuilder removeTrailingComma(StringBuilder replacedPitIds) {
        if (replacedPitIds != null && replacedPitIds.length() > 0) {
            replacedPitIds.deleteCharAt(replacedPitIds.lastIndexOf(","));
        }
        return replacedPitIds;
    }

    /**
     * start and end index into text and must lie within its length, with start not after end.
     */
    public static void setBoldRange(TextView textView, String text, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, 0);
        textView.setText(spannable);
    }

    /**
     * setFilters replaces every filter already on the EditText, not only an earlier length filter.
     */
    public static void setMaxLength(EditText editText, int maxLength) {
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(new InputFilter[]{lengthFilter});
    }

    /**
     * A null or empty path returns null without calling createFromAsset.
     */
    public static Typeface loadTypefaceFromAsset(String assetPath) {
        return isNonEmpty(assetPath) ? Typeface.createFromAsset(ViyaApp.getInstance().getAssets(), assetPath) : null;
    }

    /**
     * Keeps the first 100 chars; null and shorter strings come back unchanged.
     */
    public static String truncateToHundred(String str) {
        if (str != null && str.length() > 100) {
            return str.substring(0, 100);
        } else {
            return str;
        }
    }
}
