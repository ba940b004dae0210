package com.norretra.ios.view.custom;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shows long text collapsed, ending in "…", and toggles to the full text on a
 * click. It collapses to the trim length in characters when one is set, otherwise to the lines
 * given by android:maxLines (3 when the layout gives none).
 */
public class ReadMoreThreeDotsTextView extends AppCompatTextView {

    private static final int DEFAULT_TRIM_LINES = 3;
    static final String ELLIPSIS = "…";

    private final int trimLines;
    /** No initialiser: the text that the super constructor sets from the layout must stay. */
    private CharSequence fullText;
    private int trimLength;
    private boolean expanded;
    private boolean collapsed;
    /** True while the view itself sets the shown text, so setText does not take it as new. */
    private boolean updating;
    private boolean ready;

    public ReadMoreThreeDotsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int maxLines = getMaxLines();
        trimLines = maxLines > 0 && maxLines < Integer.MAX_VALUE ? maxLines : DEFAULT_TRIM_LINES;
        setMaxLines(Integer.MAX_VALUE);
        setOnClickListener(this::toggle);
        if (fullText == null) {
            fullText = "";
        }
        ready = true;
        showText();
    }

    /**
     * Collapses to {@code trimLength} characters; 0 or less collapses by lines instead.
     */
    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        showText();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!updating) {
            fullText = text == null ? "" : text;
            expanded = false;
        }
        super.setText(text, type);
        if (!updating && ready) {
            showText();
        }
    }

    /** The text added after the kept part when collapsed. */
    CharSequence collapsedSuffix() {
        return ELLIPSIS;
    }

    private void toggle(View view) {
        if (collapsed || expanded) {
            expanded = !expanded;
            showText();
        }
    }

    private void showText() {
        collapsed = false;
        if (!expanded && trimLength > 0 && fullText.length() > trimLength) {
            show(cut(trimLength));
        } else {
            show(fullText);
            // Lines are only known after layout; onLayout cuts the text when it runs longer.
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!expanded && !collapsed && trimLength <= 0 && getLayout() != null
                && getLayout().getLineCount() > trimLines) {
            int end = getLayout().getLineEnd(trimLines - 1) - collapsedSuffix().length() - 1;
            show(cut(Math.max(0, end)));
        }
    }

    private CharSequence cut(int end) {
        collapsed = true;
        SpannableStringBuilder text = new SpannableStringBuilder(fullText, 0, end);
        // Drops the spaces and line breaks before the suffix.
        while (text.length() > 0 && Character.isWhitespace(text.charAt(text.length() - 1))) {
            text.delete(text.length() - 1, text.length());
        }
        return text.append(collapsedSuffix());
    }

    private void show(CharSequence text) {
        updating = true;
        setText(text);
        updating = false;
    }
}
