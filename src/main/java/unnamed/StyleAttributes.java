/*
 * Holds one typed custom-attribute value and reads such values from XML. parseAttributes resolves
 * the parser's attributes against ConstraintLayout's CustomAttribute styleable, keeps the last
 * name and value it finds, and stores them under that name. setValue writes the value into the
 * field chosen by type, so type must be set first.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

public final class StyleAttributes {
    /**
     * setValue maps this code through StringsHelper.errorKind to pick the field it writes.
     */
    public int type;
    public int intValue;
    public String stringValue;
    public boolean boolValue;
    public float floatValue;
    public int colorValue;
    public boolean inherited = false;

    public StyleAttributes(StyleAttributes target, Object value) {
        // A null target fails here with a NullPointerException; only its type is copied, so value
        // must match that type.
        target.getClass();
        this.type = target.type;
        setValue(value);
    }

    public StyleAttributes() {}

    /**
     * Reads one attribute entry from the parser and, when both a name and a value
     * were found, puts it into {@code result} under that name.
     *
     * @param context
     *            The context used to resolve the attributes.
     * @param parser
     *            The parser positioned at the entry.
     * @param result
     *            The map receiving the parsed entry.
     */
    public static void parseAttributes(Context context, XmlResourceParser parser,
                                              HashMap result) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        TypedArray a =
                context.obtainStyledAttributes(attrs, androidx.constraintlayout.widget.R.styleable.CustomAttribute);
        int indexCount = a.getIndexCount();
        int valueType = 0;
        int idx = 0;
        String name = null;
        boolean inherited = false;
        Object value = null;
        // Attributes are visited in index order, and a later name or value replaces an earlier
        // one; the type code always follows the latest value.
        while (idx < indexCount) {
            int attr = a.getIndex(idx);
            if (attr == 0) {
                name = a.getString(attr);
                if ((name != null) && (name.length() > 0)) {
                    // The first letter is uppercased, so "alpha" becomes "Alpha"; an empty or null
                    // name is left as read.
                    name = Character.toUpperCase(name.charAt(0)) +
                            name.substring(1);
                }
            } else if (attr == 10) {
                name = a.getString(attr);
                // This name is kept as read, without capitalizing, and marks the entry as
                // inherited.
                inherited = true;
            } else if (attr == 1) {
                valueType = 6;
                value = a.getBoolean(attr, false);
            } else if (attr == 3) {
                valueType = 3;
                value = a.getColor(attr, 0);
            } else if (attr == 2) {
                valueType = 4;
                value = a.getColor(attr, 0);
            } else if (attr == 7) {
                valueType = 7;
                // The dimension is scaled again as dips by the display density; with density 2, a
                // value of 10 becomes 20.
                value = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, a.getDimension(attr, 0f),
                        context.getResources().getDisplayMetrics());
            } else if (attr == 4) {
                valueType = 7;
                value = a.getDimension(attr, 0f);
            } else if (attr == 5) {
                valueType = 2;
                value = a.getFloat(attr, Float.NaN);
            } else if (attr == 6) {
                valueType = 1;
                value = a.getInteger(attr, -1);
            } else if (attr == 9) {
                valueType = 5;
                value = a.getString(attr);
            } else if (attr == 8) {
                // A resource id, or a plain integer when the value is not a reference.
                int data = a.getResourceId(attr, -1);
                // If both reads fail, -1 is stored as the value.
                if (data == -1) {
                    data = a.getInt(attr, -1);
                }
                valueType = 8;
                value = data;
            }
            idx++;
        }
        // An entry needs both parts, and a repeated name replaces the earlier entry in result.
        if (name != null && value != null) {
            StyleAttributes info = new StyleAttributes();
            info.type = valueType;
            info.inherited = inherited;
            info.setValue(value);
            result.put(name, info);
        }
        // Releases the TypedArray for reuse once all indices are read.
        a.recycle();
    }

    public final void setValue(Object value) {
        // Each branch casts value to its expected class: a mismatch throws ClassCastException, and
        // a null value throws NullPointerException on unboxing in every branch except the String
        // one. Unmatched kinds change no field.
        switch (StringsHelper.errorKind(type)) {
            case 0:
            case 7:
                intValue = (Integer) value;
                break;
            case 1:
                floatValue = (Float) value;
                break;
            case 2:
            case 3:
                colorValue = (Integer) value;
                break;
            case 4:
                stringValue = (String) value;
                break;
            case 5:
                boolValue = (Boolean) value;
                break;
            case 6:
                floatValue = (Float) value;
                break;
            default:
                break;
        }
    }
}
