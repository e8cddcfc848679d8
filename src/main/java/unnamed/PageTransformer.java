package unnamed;

import android.view.View;

/**
 * Called for each page so a pager can change how that page looks from its position.
 */
public interface PageTransformer {
    /**
     * Transforms a page's appearance.
     *
     * @param page     the page to transform
     * @param position the position of the page
     */
    void transformPage(View page, float position);
}
