package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Target that receives a request's size callbacks, placeholder, result and error or fallback
 * drawables.
 */
public interface ImageTarget extends LifecycleAware {
    ImageRequest getRequest();

    void setRequest(ImageRequest imageRequest);

    /**
     * Callbacks registered here are withdrawn with `removeSize`.
     */
    void setSize(SizeCallback callback);

    void setFallbackDrawable(Drawable info);

    void removeSize(SizeCallback callback);

    void setResource(Object drawable);

    void setPlaceholder(Drawable drawable);

    void setErrorDrawable(Drawable drawable);
}
