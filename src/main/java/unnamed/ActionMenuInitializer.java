/*
 * Fills a menu's actions container, using the given inflater, during attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface ActionMenuInitializer {
   public abstract void initialize(ViewGroup container, LayoutInflater inflater);
}
