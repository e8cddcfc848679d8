/*
 * Action that sets each drop button it receives to the one state chosen at construction, so a
 * single instance can be applied across many buttons.
 */
package unnamed;

import com.opera.android.dragndrop.DragAreaDropButton;
import com.opera.android.dragndrop.DragAreaDropButtons;

public class ButtonStateCallback implements Action {

    final DragAreaDropButtons buttons;
    final ButtonState state;

    public ButtonStateCallback(DragAreaDropButtons buttons, ButtonState state) {
        this.buttons = buttons;
        this.state = state;
    }

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException if anything other than a drop button is passed.
        applyState((DragAreaDropButton) o);
    }

    public void applyState(DragAreaDropButton view) {
        view.setState(state);
    }
}
