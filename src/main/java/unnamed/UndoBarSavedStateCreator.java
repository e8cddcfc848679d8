/*
 * Creates UndoBarView$SavedState objects from a Parcel when Android restores saved state, and
 * makes typed arrays of them on request.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.allavel.libs.undobar.UndoBarView$SavedState;

public class UndoBarSavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new UndoBarView$SavedState(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new UndoBarView$SavedState[size];
    }
}
