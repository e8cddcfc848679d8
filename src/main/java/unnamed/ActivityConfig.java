/*
 * Supplies the activity classes and a request code; the request code is 131080 when
 * SettingsManager reports OBML disabled and 131072 when it is enabled.
 */
package unnamed;

import com.opera.Opera;
import com.opera.android.ChromiumActivity;

public class ActivityConfig implements ViewBinding {

    @Override
    public Class getActivityClass() {
        return Opera.class;
    }

    @Override
    public Class getMainActivityClass() {
        return ChromiumActivity.class;
    }

    @Override
    public int getRequestCode() {
        return !SettingsManager.getInstance().isOBMLEnabled() ? 131080 : 131072;
    }
}
