package unnamed;

import androidx.emoji2.text.EmojiCompat;

/**
 * Posted by EmojiInitObserver (kind 1): loads EmojiCompat's emoji data once EmojiCompat is set up.
 */
public final class we implements Runnable {
    public final int kind;

    public we(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().load();
        }
    }
}
