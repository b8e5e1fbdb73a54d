/*
 * Replaces the field's text with a Dots view that reads its length from the live source and
 * returns the bullet for every index. Because it wraps the source instead of copying it, edits
 * show at once.
 */
package com.tt.util.text;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/** Shows every character of a PIN or password field as a dot, the last typed one included. */
public class DotPasswordTransformation extends PasswordTransformationMethod {
    /**
     * The bullet character.
     */
    private static final char DOT = '\u2022';

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new Dots(source);
    }

    private static class Dots implements CharSequence {
        private final CharSequence source;

        Dots(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return DOT;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Wraps the source's own subsequence, so the range is checked against the real text
            // and the lengths stay equal.
            return new Dots(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            StringBuilder dots = new StringBuilder();
            // Builds one bullet per source character; for example, a three-character source gives
            // three bullets.
            for (int i = 0; i < length(); i++) dots.append(DOT);
            return dots.toString();
        }
    }
}
