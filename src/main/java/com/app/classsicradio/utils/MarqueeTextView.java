package com.app.classsicradio.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A custom TextView that behaves as a marquee always, without the need of calling
 * requestFocus().
 * In a ListView or simmilar elements there is no need to implement any logic to
 * request focus for the marquee to start.
 */
public class MarqueeTextView extends AppCompatTextView {

    /**
     * Marquee scrolling needs single-line text with MARQUEE ellipsize and horizontal scrolling. A
     * repeat limit of -1 loops without end, and setSelected(true) starts the scroll without the
     * view holding focus.
     */
    public final void initMarquee() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setSelected(true);
    }

    /**
     * @see android.widget.TextView#TextView(android.content.Context)
     */
    public MarqueeTextView(Context context) {
        super(context, null);
        initMarquee();
    }

    /**
     * @see android.widget.TextView#TextView(android.content.Context, android.util.AttributeSet)
     */
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMarquee();
    }

    /**
     * @see android.widget.TextView#TextView(android.content.Context, android.util.AttributeSet, int)
     */
    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMarquee();
    }

    /**
     * @see android.widget.TextView#isFocused()
     */
    @Override
    public final boolean isFocused() {
        // Always reporting focus keeps the marquee running even when another view, such as a list
        // row, holds the real focus.
        return true;
    }
}
