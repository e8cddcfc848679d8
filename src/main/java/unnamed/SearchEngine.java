/*
 * Search engine as seen by the UI: keyword, name, URL template, icon, flags and suggestion
 * requests.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public interface SearchEngine
{
    String getKeyword();

    String getSuggestionsUrl(final String p0, final String p1, final boolean p2);

    Drawable getIcon(final Resources p0);

    Drawable getIconOrDefault(final Resources p0);

    boolean isPrepopulated();

    boolean isCurrent();

    boolean isDeletable();

    void requestSuggestions(final String p0, final boolean p1, final SuggestionsCallback p2);

    String getName();
    String getUrlTemplate();

    int getId();

    boolean isHidden();
}
