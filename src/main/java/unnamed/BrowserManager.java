package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Creates web tabs and owns the container view that transitions show, pause and focus.
 */
public interface BrowserManager {

    WebTab newTab(BrowsingMode mode);

    void closeAll();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void attach(Activity activity);

    void pause();

    void resume();

    void stop();

    void destroy();

    EngineType getBrowserType();

    View getContainerView();
}
