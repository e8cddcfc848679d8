/*
 * Start activity whose main fragment is a new UpgradeFragment, created on each call.
 */
package com.opera;

import android.support.v4.app.Fragment;

import unnamed.BaseStartActivity;
import unnamed.UpgradeFragment;

public class Opera extends BaseStartActivity {

    @Override
    protected Fragment createMainFragment() {
        return new UpgradeFragment();
    }
}
