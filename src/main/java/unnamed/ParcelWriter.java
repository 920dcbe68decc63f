package unnamed;

import android.os.Parcel;

/**
 * Writes safe-parcel sections: a header int (0xFFFF in the high half, the field id in the low
 * half), a size int, then the content.
 */
public final class ParcelWriter {

    /** Writes the header and returns where the content starts. */
    public static int beginSection(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Goes back to the size int of the section that starts at start and fills it in. */
    public static void endSection(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A null value writes no field. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginSection(parcel, id);
            parcel.writeString(value);
            endSection(parcel, start);
        }
    }
}
