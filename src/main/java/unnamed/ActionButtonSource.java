/*
 * Declares one raw-typed List getter, so callers cast each element to the button type themselves.
 */
package unnamed;

import java.util.List;

/**
 * Supplies the ActionButtons of a bar's actions container.
 */
public interface ActionButtonSource {
    List getButtons();
}
