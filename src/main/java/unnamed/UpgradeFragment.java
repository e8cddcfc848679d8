/*
 * Support-library fragment whose view is the upgrade_ui layout. The layout is inflated without
 * attaching to the container, because the fragment manager adds the view itself.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.getgamebeta.browser.R;

public class UpgradeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        return inflater.inflate(R.layout.upgrade_ui, container, false);
    }
}
