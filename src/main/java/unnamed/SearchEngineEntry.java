/*
 * Search engine backed by an entry in the native engine list, addressed by engineIndex. Every
 * getter delegates to NativeEngine.instance.session; only the hidden flag and pendingQuery live on
 * the Java side.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class SearchEngineEntry implements SearchEngine
{
    private boolean hidden;
    /**
     * Read and cleared by getSuggestionsUrl after the native call.
     */
    public String pendingQuery;
    final SearchEngineManager owner;
    final int engineIndex;

    SearchEngineEntry(final SearchEngineManager owner, final int engineIndex) {
        this.owner = owner;
        this.engineIndex = engineIndex;
    }

    public void markHidden() {
        this.hidden = true;
    }

    @Override
    public String getKeyword() {
        return NativeEngine.instance.session.getKeyword(this.engineIndex);
    }

    @Override
    public String getSuggestionsUrl(final String s, final String s2, final boolean b) {
        NativeEngine.instance.session.fetchSuggestionsUrl(this.engineIndex, s, s2, 10, b);
        final String pendingQuery = this.pendingQuery;
        this.pendingQuery = null;
        return pendingQuery;
    }

    @Override
    public Drawable getIcon(final Resources resources) {
        return this.getIconOrDefault(resources);
    }

    @Override
    public Drawable getIconOrDefault(final Resources resources) {
        final String iconPath = NativeEngine.instance.session.getIconPath(this.engineIndex);
        Drawable defaultIcon = null;
        if (iconPath == null) {
            defaultIcon = this.getDefaultIcon(resources);
        }
        else {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            final Bitmap load = CachedBitmap.load(NativeEngine.instance.resolvePath(iconPath), options);
            if (load != null) {
                defaultIcon = new BitmapDrawable(resources, load);
            }
            if (defaultIcon == null) {
                defaultIcon = this.getDefaultIcon(resources);
            }
        }
        return defaultIcon;
    }

    private Drawable getDefaultIcon(final Resources resources) {
        return resources.getDrawable(DrawableResources.default_search_engine);
    }

    @Override
    public boolean isPrepopulated() {
        return NativeEngine.instance.session.isPrepopulated(this.engineIndex);
    }

    /**
     * True when the native current engine id equals this entry's index.
     */
    @Override
    public boolean isCurrent() {
        return NativeEngine.instance.session.getCurrentEngineId() == this.engineIndex;
    }

    @Override
    public boolean isDeletable() {
        return NativeEngine.instance.session.isDeletable(this.engineIndex);
    }

    @Override
    public void requestSuggestions(final String s, final boolean b, final SuggestionsCallback suggestionsCallback) {
        // Native results come back through SearchSuggestionCallback to the caller's callback.
        NativeEngine.instance.session.requestSuggestions(this.engineIndex, s, b, new SearchSuggestionCallback(this, suggestionsCallback));
    }

    @Override
    public String getName() {
        return NativeEngine.instance.session.getName(this.engineIndex);
    }

    @Override
    public String getUrlTemplate() {
        return NativeEngine.instance.session.getUrl(this.engineIndex);
    }

    @Override
    public int getId() {
        return this.engineIndex;
    }

    @Override
    public boolean isHidden() {
        return this.hidden;
    }
}
