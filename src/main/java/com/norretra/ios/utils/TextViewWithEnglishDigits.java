package com.norretra.ios.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows every digit as 0-9, also when the text comes in Arabic-Indic or Persian
 * digits (as times formatted under an Arabic locale do). Spans in the text are kept.
 */
public class TextViewWithEnglishDigits extends AppCompatTextView {

    public TextViewWithEnglishDigits(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(toEnglishDigits(text), type);
    }

    static CharSequence toEnglishDigits(CharSequence text) {
        if (text == null) {
            return null;
        }
        SpannableStringBuilder converted = null;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int digit = Character.digit(c, 10);
            if (digit >= 0 && (c < '0' || c > '9')) {
                if (converted == null) {
                    converted = new SpannableStringBuilder(text);
                }
                converted.replace(i, i + 1, String.valueOf((char) ('0' + digit)));
            }
        }
        return converted == null ? text : converted;
    }
}
