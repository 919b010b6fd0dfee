/*
 * Rebuilds DraggableSpace$SavedState objects from a Parcel and allocates arrays of them, as the
 * Parcelable creator contract requires.
 */
package fi.eldelin.fuugo.widgets;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel in) {
        return new DraggableSpace$SavedState(in);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new DraggableSpace$SavedState[size];
    }
}
