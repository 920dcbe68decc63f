/*
 * Carries an app set id and its scope across a binder. writeToParcel puts the string first and
 * then the int, and CREATOR reads them back in that same order, which both sides must keep.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An app set id and its scope as the app set service writes them to a parcel.
 */
public final class AppSetIdInfo implements Parcelable {
    public static final Parcelable.Creator<AppSetIdInfo> CREATOR = new Parcelable.Creator<AppSetIdInfo>() {
        @Override
        public AppSetIdInfo createFromParcel(Parcel in) {
            return new AppSetIdInfo(in.readString(), in.readInt());
        }

        @Override
        public AppSetIdInfo[] newArray(int size) {
            return new AppSetIdInfo[size];
        }
    };
    public final String id;
    public final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(scope);
    }
}
