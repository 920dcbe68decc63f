/*
 * A lifecycle observer that acts on the first resume only. It posts EmojiLoadTask(1) to the main
 * thread with a 500 ms delay and then removes itself from the lifecycle.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class EmojiInitObserver implements DefaultLifecycleObserver {
    public final Lifecycle lifecycle;

    public EmojiInitObserver(EmojiCompatInitializer emojiCompatInitializer, Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        // From API 28 (P) an async handler is used, whose messages are not held back by sync
        // barriers. Older versions get an ordinary main-looper handler.
        Handler mainThreadHandler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
        mainThreadHandler.postDelayed(new EmojiLoadTask(1), 500L);
        this.lifecycle.removeObserver(this);
    }
}
