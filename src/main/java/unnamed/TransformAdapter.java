/*
 * One-argument Kotlin function that passes the stored yads.a71 and its input to the matching
 * yads.n61.a overload. Kind 0 casts the input to Drawable and any other kind to Bitmap, so an
 * input of the wrong type throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

public final class TransformAdapter implements Function1 {
    public final int kind;
    public final yads.a71 transformer;

    public TransformAdapter(yads.a71 transformer, int kind) {
        this.kind = kind;
        this.transformer = transformer;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return yads.n61.a(this.transformer, (Drawable) input);
            default:
                return yads.n61.a(this.transformer, (Bitmap) input);
        }
    }
}
