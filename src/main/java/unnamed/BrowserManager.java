/*
 * Engine-side contract that the fragment drives: it creates tabs in a browsing mode, follows
 * activity attach, lifecycle and results, and exposes its engine type and container view.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public interface BrowserManager {

    WebTab newTab(BrowsingMode mode);

    void activate();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void attach(Activity activity);

    void pause();

    void onResume();

    void onPause();

    void destroy();

    EngineType getBrowserType();

    View getContainerView();
}
