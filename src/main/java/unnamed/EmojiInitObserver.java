package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitObserver implements jp {
    public final jc0 lifecycle;

    public EmojiInitObserver(EmojiCompatInitializer emojiCompatInitializer, jc0 lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void g(sc0 lifecycleOwner) {
        // Posts to the main looper with a 500 ms delay. It then removes itself, so a single
        // lifecycle event triggers it.
        Handler mainThreadHandler = Build.VERSION.SDK_INT >= 28 ? wj.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
        mainThreadHandler.postDelayed(new we(1), 500L);
        this.lifecycle.removeObserver(this);
    }
}
