/*
 * Safe-parcelable holder of an optional string list and a label. They are written as fields 1 and
 * 2 inside one header section, and CREATOR builds instances through ParcelableCreator with code
 * 17.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringListParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<StringListParcel> CREATOR = new ParcelableCreator(17);

    public final List items;

    public final String label;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginSection(parcel, 20293);
        int section;
        // A null list is left out entirely, while the label is always passed to writeString. Each
        // beginSection value goes back to endSection to close that section.
        if (this.items != null) {
            section = ParcelWriter.beginSection(parcel, 1);
            parcel.writeStringList(this.items);
            ParcelWriter.endSection(parcel, section);
        }

        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.endSection(parcel, header);
    }

    public StringListParcel(String label, ArrayList items) {
        this.items = items;
        this.label = label;
    }
}
