/*
 * Builds Material-styled alert dialogs. The constructor wraps the caller's context with the dialog
 * style and any theme overlay. It then reads the four background insets and turns start and end
 * into left and right for the layout direction. Finally it builds one MaterialShapeDrawable from
 * the surface color and the style's shape appearance, optionally rounded by the platform corner
 * radius. create installs that drawable, inset by the same rectangle, as the window background and
 * attaches a touch listener built from that rectangle. The set*Resource helpers resolve resource
 * ids into the shared params before the dialog is created.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.app.mer.R;
import com.google.android.material.dialog.InsetDialogOnTouchListener;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialAlertDialogBuilder extends BaseAlertDialogBuilder {
    /**
     * Absolute left, top, right and bottom insets in pixels, already resolved for layout
     * direction. The same rectangle goes to both the InsetDrawable and the touch listener, so
     * drawing and touch handling agree.
     */
    public final Rect insets;
    /**
     * Built once in the constructor. The same instance becomes the window background of every
     * dialog this builder creates.
     */
    public final MaterialShapeDrawable background;

    /**
     * Each set*Resource method turns its id into text at call time through params.context, so an
     * unknown id throws Resources.NotFoundException here rather than later in create.
     */
    public final void setMessageResource(int messageId) {
        AlertParams params = (AlertParams) this.params;
        params.message = params.context.getText(messageId);
    }

    /**
     * Text and listener are stored together, and a second call replaces both.
     */
    public final void setPositiveButtonResource(int textId, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) this.params;
        params.positiveButtonText = params.context.getText(textId);
        params.positiveButtonListener = listener;
    }

    public final void setNegativeButtonResource(int textId, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) this.params;
        params.negativeButtonText = params.context.getText(textId);
        params.negativeButtonListener = listener;
    }

    public final void setTitleResource(int titleId) {
        AlertParams params = (AlertParams) this.params;
        params.title = params.context.getText(titleId);
    }

    @Override
    public final AlertDialog create() {
        // The dialog must exist before its window and decor view can be styled, so super.create
        // runs first.
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        MaterialShapeDrawable background = this.background;
        // Copies the decor view's elevation onto the shape so that the drawable's elevation-based
        // rendering matches the window.
        if (background != null) {
            background.setElevation(decorView.getElevation());
        }
        Rect rect = this.insets;
        // The window background is the inset-wrapped shape. For example, insets of 24 left and 80
        // top leave a transparent strip 24 px wide on the left and 80 px tall on the top around
        // the drawn shape.
        window.setBackgroundDrawable(new InsetDrawable(background, rect.left, rect.top, rect.right, rect.bottom));
        // The listener receives the same rectangle, so touch handling uses the bounds the
        // background is drawn in.
        decorView.setOnTouchListener(new InsetDialogOnTouchListener(dialog, rect));
        return dialog;
    }

    // Theme overlay resource from the materialAlertDialogTheme attribute, or 0 when unset.
    private static int materialAlertDialogThemeResId(Context context) {
        TypedValue themeValue = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        // data holds the overlay's style resource id when the attribute resolves. When it does
        // not, the result is 0, which the constructor passes to the superclass.
        return themeValue == null ? 0 : themeValue.data;
    }

    // Context wrapped with the dialog style and, if set, the materialAlertDialogTheme overlay.
    private static Context dialogThemeContext(Context context) {
        int resourceId;
        TypedValue themeValue = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        if (themeValue == null) {
            resourceId = 0;
        } else {
            resourceId = themeValue.data;
        }
        // The dialog style is applied first and the overlay wrapper last, so the overlay's values
        // take precedence over the style's.
        Context wrappedContext = MaterialThemeOverlay.wrap(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        return resourceId != 0 ? new ContextThemeWrapper(wrappedContext, resourceId) : wrappedContext;
    }

    public MaterialAlertDialogBuilder(Context context) {
        // Static helpers are needed because nothing can run before the super call. Both resolve
        // materialAlertDialogTheme against the caller's unwrapped context.
        super(dialogThemeContext(context), materialAlertDialogThemeResId(context));
        Context context2 = ((AlertParams) this.params).context;
        Resources.Theme theme = context2.getTheme();
        int[] textAppearanceIds = new int[0];
        int[] dialogAttrs = R.styleable.MaterialAlertDialog;
        // Material's checks of the theme and of the text appearances.
        ThemeEnforcement.obtainStyledAttributes(context2, null, dialogAttrs, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents, textAppearanceIds).recycle();
        // The style attributes are obtained again because the enforcement call's array was
        // recycled at once and served only for its checks.
        TypedArray attributes = context2.obtainStyledAttributes(null, dialogAttrs, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Any unset inset falls back to the matching mtrl dimension.
        int dimensionPixelSize = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetStart, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int dimensionPixelSize2 = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int dimensionPixelSize3 = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int dimensionPixelSize4 = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        attributes.recycle();
        // Start and end are logical sides. Example: with start 24 and end 16, LTR gives left 24
        // and right 16, while RTL gives left 16 and right 24.
        boolean isRtl = context2.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int left = isRtl ? dimensionPixelSize3 : dimensionPixelSize;
        // dimensionPixelSize is reused as the right inset: it keeps the start value in RTL and
        // becomes the end value otherwise.
        if (!isRtl) {
            dimensionPixelSize = dimensionPixelSize3;
        }
        this.insets = new Rect(left, dimensionPixelSize2, dimensionPixelSize, dimensionPixelSize4);
        String canonicalName = MaterialAlertDialogBuilder.class.getCanonicalName();
        TypedValue surfaceValue = MaterialAttributes.resolve(context2, R.attr.colorSurface);
        // colorSurface is mandatory. Without it the constructor fails at once with an
        // IllegalArgumentException that names this class and the attribute's resource name.
        if (surfaceValue == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", canonicalName, context2.getResources().getResourceName(R.attr.colorSurface)));
        }
        int surfaceResId = surfaceValue.resourceId;
        // A color resource reference is resolved through the context. Otherwise data already holds
        // the literal ARGB color.
        int defaultColor = surfaceResId != 0 ? context2.getColor(surfaceResId) : surfaceValue.data;
        TypedArray colorAttributes = context2.obtainStyledAttributes(null, dialogAttrs, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // The style's backgroundTint, when set, overrides the surface color.
        int color = colorAttributes.getColor(R.styleable.MaterialAlertDialog_backgroundTint, defaultColor);
        colorAttributes.recycle();
        TypedArray shapeAttributes = context2.obtainStyledAttributes(null, R.styleable.MaterialShape, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Both ids default to 0 when the style sets no shape appearance or overlay.
        int shapeAppearanceId = shapeAttributes.getResourceId(R.styleable.MaterialShape_shapeAppearance, 0);
        int shapeAppearanceOverlayId = shapeAttributes.getResourceId(R.styleable.MaterialShape_shapeAppearanceOverlay, 0);
        shapeAttributes.recycle();
        ShapeAppearanceModel shapeModel = ShapeAppearanceModel.builder(context2, shapeAppearanceId, shapeAppearanceOverlayId).build();
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapeModel);
        // Enables the theme's elevation overlay on the drawable; the elevation that create copies
        // from the decor view then drives it.
        drawable.initializeElevationOverlay(context2);
        drawable.setFillColor(ColorStateList.valueOf(color));
        // From API 28, a platform dialogCornerRadius that resolves to a non-negative dimension
        // replaces all four corner sizes. For example, 8dp at density 2.75 gives 22 px on every
        // corner, while the rest of the shape model is kept.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(((AlertParams) this.params).context.getResources().getDisplayMetrics());
            // getDimension has already run before this check, so the type test is what discards
            // results from attributes that are not dimensions.
            if (typedValue.type == TypedValue.TYPE_DIMENSION && dimension >= 0.0f) {
                ShapeAppearanceModel.Builder shapeBuilder = drawable.getShapeAppearanceModel().toBuilder();
                shapeBuilder.setTopLeftCornerSize(new AbsoluteCornerSize(dimension));
                shapeBuilder.setTopRightCornerSize(new AbsoluteCornerSize(dimension));
                shapeBuilder.setBottomRightCornerSize(new AbsoluteCornerSize(dimension));
                shapeBuilder.setBottomLeftCornerSize(new AbsoluteCornerSize(dimension));
                drawable.setShapeAppearanceModel(shapeBuilder.build());
            }
        }
        // Assigned last, so create always receives the fully tinted and shaped drawable.
        this.background = drawable;
    }
}
