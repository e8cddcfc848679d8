/*
 * Lifecycle of a guide page: create its view, destroy that view, then release the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public interface GuidePageView {

    public abstract View createView(Context context);

    public abstract void destroyView(Context context);

    public abstract void release();
}
