package com.welriza.viya.helpers;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a long text shortened, with a link that expands it; the expanded text ends with a link
 * that shortens it again.
 */
public class ExpandableText {
    private static final int COLLAPSED_LENGTH = 150;

    private final int textColor;
    private final int linkColor;
    private final CharSequence collapseText;
    private final CharSequence expandText;

    private ExpandableText(Builder builder) {
        textColor = builder.textColor;
        linkColor = builder.linkColor;
        collapseText = builder.collapseText;
        expandText = builder.expandText;
    }

    /** Puts the text into the view, shortened when longer than the collapsed length. */
    public void bind(TextView view, CharSequence text) {
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setLinkTextColor(linkColor);
        show(view, text, false);
    }

    private void show(TextView view, CharSequence text, boolean expanded) {
        if (text == null || text.length() <= COLLAPSED_LENGTH) {
            view.setText(text);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder(expanded ? text : text.subSequence(0, COLLAPSED_LENGTH));
        shown.append(expanded ? " " : "... ");
        int start = shown.length();
        shown.append(expanded ? collapseText : expandText);
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                show(view, text, !expanded);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(textColor);
                paint.setUnderlineText(false);
            }
        }, start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(shown);
    }

    public static class Builder {
        private int textColor;
        private int linkColor;
        private CharSequence collapseText = "";
        private CharSequence expandText = "";

        /** Colour of the expand and collapse links. */
        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        /** Colour the view gives links while pressed. */
        public Builder setLinkColor(int color) {
            linkColor = color;
            return this;
        }

        /** Link text after the full text. */
        public Builder setCollapseText(CharSequence text) {
            collapseText = text;
            return this;
        }

        /** Link text after the shortened text. */
        public Builder setExpandText(CharSequence text) {
            expandText = text;
            return this;
        }

        public ExpandableText build() {
            return new ExpandableText(this);
        }
    }
}
