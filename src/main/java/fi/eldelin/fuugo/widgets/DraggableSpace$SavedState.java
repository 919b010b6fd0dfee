/*
 * Carries DraggableSpace's current page through saved instance state, with -1 meaning no page.
 * writeToParcel() writes the superclass state and then the int, and the Parcel constructor reads
 * them back in the same order.
 */
package fi.eldelin.fuugo.widgets;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class DraggableSpace$SavedState extends View.BaseSavedState {
	int selectedPage = -1;

    DraggableSpace$SavedState(Parcelable superState) {
        super(superState);
    }

    DraggableSpace$SavedState(Parcel in) {
        super(in);
        this.selectedPage = in.readInt();
    }

    @Override
	public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.selectedPage);
    }

    public static final Parcelable.Creator CREATOR = new SavedStateCreator();

}
