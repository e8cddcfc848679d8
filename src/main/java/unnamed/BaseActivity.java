package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's activities: the start activities and the browser activity.
 */
public abstract class BaseActivity extends FragmentActivity {
}
