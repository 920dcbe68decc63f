/*
 * Chains a TextView's original transformation method with EmojiCompat processing, and forwards
 * focus changes to the original.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Shows a TextView's text through its original transformation method, then with EmojiCompat's
 * emoji once EmojiCompat has loaded.
 */
public final class EmojiTransformation implements TransformationMethod {
    public final TransformationMethod original;

    public EmojiTransformation(TransformationMethod original) {
        this.original = original;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In the layout editor the text is returned untouched, skipping both transformations.
        if (view.isInEditMode()) {
            return source;
        }
        // The original runs first, so EmojiCompat processes its output rather than the raw text.
        if (original != null) {
            source = original.getTransformation(source, view);
        }
        // Until EmojiCompat has loaded, the text from the original method is shown; with no
        // original, the source is shown as given.
        if (source == null || !EmojiCompat.isConfigured() || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return source;
        }
        return EmojiCompat.get().process(source);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // Without an original method, there is nothing to forward the focus change to.
        if (original != null) {
            original.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
