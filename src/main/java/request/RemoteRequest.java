/*
 * Parcelable request whose whole parcel form is its single payload string.
 */
package request;

import android.os.Parcel;
import android.os.Parcelable;

/** A request sent to a remote service. */
public class RemoteRequest implements Parcelable {
    public final String payload;

    public RemoteRequest(String payload) {
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the payload, so the reading side must read exactly one string.
        parcel.writeString(this.payload);
    }
}
