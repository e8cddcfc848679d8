/*
 * Callback that runs after an animator's views have all finished, and receives the animator's item
 * list.
 */
package unnamed;

import java.util.List;

interface AnimationsEndListener {

    void onAnimationsEnd(List list);
}
