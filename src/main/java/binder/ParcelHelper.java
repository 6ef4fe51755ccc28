/*
 * Writes a nullable parcelable behind an int marker, so a reader can tell null from a value.
 */
package binder;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    /** Writes 1 and the parcelable, or 0 for null. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
