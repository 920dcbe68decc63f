/*
 * Declares a lifecycle-aware target for image requests: it stores its current Request, takes the
 * loaded resource or placeholder, error and fallback drawables, and adds or removes size
 * callbacks.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface ImageTarget extends LifecycleListener {
    Request getRequest();

    void setRequest(Request imageRequest);

    void setSize(SizeReadyCallback callback);

    void setFallbackDrawable(Drawable drawable);

    void removeSize(SizeReadyCallback callback);

    void setResource(Object drawable);

    void setPlaceholder(Drawable drawable);

    void setErrorDrawable(Drawable drawable);
}
