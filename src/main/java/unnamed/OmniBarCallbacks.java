/*
 * Operations an omni bar implementation offers: reacting to bounds changes, setting URL or text,
 * focusing, toggling editing, hiding and dismissing.
 */
package unnamed;

import android.graphics.Rect;

public interface OmniBarCallbacks {

    void onBoundsChanged(Rect prevBounds);

    void clear();

    void setUrl(String url, boolean userData);

    void setText(CharSequence text);

    void setTextWithSuggestions(CharSequence text, NavigationSource source);

    void hide();

    void focus();

    void setEditing(boolean editing);

    void dismiss();

}
