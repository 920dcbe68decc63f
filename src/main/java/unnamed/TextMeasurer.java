/*
 * Holds a TextPaint with text size 10 and a static per-thread cache slot.
 */
package unnamed;

import android.text.TextPaint;

public final class TextMeasurer {
    public static final ThreadLocal sharedCache = new ThreadLocal<>();
    public final TextPaint paint = new TextPaint();

    public TextMeasurer() {
        this.paint.setTextSize(10.0f);
    }
}
