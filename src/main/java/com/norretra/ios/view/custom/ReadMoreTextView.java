package com.norretra.ios.view.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import com.norretra.ios.R;

/**
 * Read-more text view whose collapsed text ends in "… " and the bold read-more label; a click
 * toggles between the collapsed and the full text.
 */
public class ReadMoreTextView extends ReadMoreThreeDotsTextView {

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    CharSequence collapsedSuffix() {
        SpannableString label = new SpannableString(getContext().getString(R.string.read_more));
        label.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return TextUtils.concat(ELLIPSIS, " ", label);
    }
}
