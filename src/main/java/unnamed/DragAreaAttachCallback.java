/*
 * Action that, for each drop button given, creates a drag session between that button and the
 * stored drag area.
 */
package unnamed;

import com.belveza.dragarea.DragArea;
import com.opera.android.dragndrop.DragAreaDropButton;
import com.opera.android.dragndrop.DragAreaDropButtons;

public class DragAreaAttachCallback implements Action {

    final DragAreaDropButtons buttons;
    final DragArea area;

    public DragAreaAttachCallback(DragAreaDropButtons buttons, DragArea area) {
        this.buttons = buttons;
        this.area = area;
    }
    
    @Override
    public void accept(Object o) {
        attachArea((DragAreaDropButton) o);
    }

    public void attachArea(DragAreaDropButton view) {
        // The whole buttons group, not the single view, is set as the session's event listener.
        DragSession.create(view, area).setEventListener(buttons);
    }
}
