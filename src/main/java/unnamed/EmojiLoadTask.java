/*
 * A posted task that starts loading EmojiCompat's data when EmojiCompat is configured; the kind is
 * stored but never read.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

/**
 * Posted by EmojiInitObserver (kind 1): loads EmojiCompat's emoji data once EmojiCompat is set up.
 */
public final class EmojiLoadTask implements Runnable {
    public final int kind;

    public EmojiLoadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Without this check, EmojiCompat.get would throw before configuration.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().load();
        }
    }
}
