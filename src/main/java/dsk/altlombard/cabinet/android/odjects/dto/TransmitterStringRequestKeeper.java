package dsk.altlombard.cabinet.android.odjects.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a StringRequestKeeper in fragment arguments. A request can't be written to a parcel, so
 * the keeper is held by reference only: nothing is written, and an instance read back from a
 * parcel has no keeper.
 */
public class TransmitterStringRequestKeeper implements Parcelable {
    private StringRequestKeeper stringRequestKeeper;

    public TransmitterStringRequestKeeper(StringRequestKeeper stringRequestKeeper) {
        this.stringRequestKeeper = stringRequestKeeper;
    }

    public StringRequestKeeper getStringRequestKeeper() {
        return stringRequestKeeper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so createFromParcel reads nothing. Any field written here must be read there
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<TransmitterStringRequestKeeper> CREATOR = new Creator<TransmitterStringRequestKeeper>() {
        @Override
        public TransmitterStringRequestKeeper createFromParcel(Parcel in) {
            // A restored instance always returns null from getStringRequestKeeper.
            return new TransmitterStringRequestKeeper(null);
        }

        @Override
        public TransmitterStringRequestKeeper[] newArray(int size) {
            return new TransmitterStringRequestKeeper[size];
        }
    };
}
