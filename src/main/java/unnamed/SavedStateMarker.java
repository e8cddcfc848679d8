package unnamed;

/**
 * Parameter type that makes UndoBarView$SavedState's parcel constructor reachable from here.
 */
public final class SavedStateMarker {
    private SavedStateMarker() {
    }
}
