// Stand-in for the OTP text view library (not served): a one-time-code entry field built on an EditText.
package com.github.vkay94.dtpv.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * One digits-only field of {@code app:length} characters (4 by default). It tells its listener
 * about every change, and calls onOtpComplete once the user has typed all the digits (a code put
 * in with setOTP, e.g. when a screen restores its state, is not submitted again).
 */
public class OtpTextView extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final EditText field;
    private final int length;
    private OtpListener listener;
    private boolean settingText;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        length = attrs != null ? Math.max(1, attrs.getAttributeIntValue(APP_NS, "length", 4)) : 4;
        field = new EditText(context);
        field.setGravity(Gravity.CENTER);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onCodeChanged(String code) {
        if (listener == null) {
            return;
        }
        if (!settingText) {
            listener.onInteraction();
        }
        listener.onOtpChanged();
        if (code.isEmpty()) {
            listener.onClear();
        } else if (code.length() == length && !settingText) {
            listener.onOtpComplete(code);
        }
    }

    public void setOtpListener(OtpListener listener) {
        this.listener = listener;
    }

    /** The digits entered so far. */
    public String getOtp() {
        return field.getText().toString();
    }

    /** Puts a code into the field, cut to the field's length. */
    public void setOTP(String otp) {
        settingText = true;
        try {
            field.setText(otp.length() > length ? otp.substring(0, length) : otp);
            field.setSelection(field.length());
        } finally {
            settingText = false;
        }
    }

    /** Focuses the field and brings up the keyboard. */
    public void g() {
        field.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Empties the field. */
    public void h() {
        setOTP("");
    }

    /** Shows the digits as dots (hidden true) or plainly (false), keeping the given code. */
    public void i(boolean hidden, String otp) {
        field.setInputType(InputType.TYPE_CLASS_NUMBER
                | (hidden ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : InputType.TYPE_NUMBER_VARIATION_NORMAL));
        setOTP(otp);
    }
}
