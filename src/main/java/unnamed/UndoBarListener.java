/*
 * Defines the two callbacks the undo bar makes: one when it closes by itself and one when undo is
 * pressed with its stored token.
 */
package unnamed;

import android.os.Parcelable;

/**
 * Told when the undo bar goes away on its own and when its undo button is pressed. onUndo returns
 * true when nothing is left to undo, which hides the bar.
 */
public interface UndoBarListener {
    void onHide();

    boolean onUndo(Parcelable token);
}
