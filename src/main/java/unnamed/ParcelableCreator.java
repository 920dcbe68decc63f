/*
 * Reads a safe-parcel object by walking its fields up to the end offset taken from the object
 * header, dispatching on each field id. Fields may arrive in any order. A repeated field
 * overwrites the earlier value, and a field that never appears leaves null in the result. The kind
 * field is stored but does not change what is read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Parcelable creators chosen by kind: 17 reads a StringListParcel (field 1 the list, field 2 the
 * label; unknown fields are skipped).
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList items = null;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    items = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 2:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that the loop stopped exactly at end; a field that ran past it makes the read
        // fail rather than return a partial object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the label first and the list second, the reverse of their field
        // ids.
        return new StringListParcel(label, items);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns an array of size nulls, typed as StringListParcel.
        return new StringListParcel[size];
    }
}
