/*
 * A Glide RequestListener that puts in a bundled picture when a load fails. It chooses the artwork
 * view or the background view by kind, and any kind other than 0 targets the background.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.app.classsicradio.activities.MainActivity;
import com.app.mer.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** A failed artwork load (kind 0) or background load (kind 1) shows the default picture. */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final int kind;

    public ImageLoadListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (kind == 0) {
            if (MainActivity.albumArt != null) MainActivity.albumArt.setImageResource(R.drawable.radio_image);
        } else if (MainActivity.backgroundImage != null) {
            MainActivity.backgroundImage.setImageResource(R.drawable.bg_radio);
        }
        // Returning true tells Glide the failure is handled, so Glide does not set its own error
        // drawable on the target.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // False lets Glide put the loaded drawable on the target as usual.
        return false;
    }
}
