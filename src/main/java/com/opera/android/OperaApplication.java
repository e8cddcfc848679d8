/*
 * Picks the app initializer by process: the main process gets NativeBrowserInitializer, any other
 * SimpleAppInitializer, both given a fresh ComponentFactory and run after super.onCreate().
 */
package com.opera.android;

import com.opera.android.utilities.ProcessInfoProvider;

import org.chromium.base.BaseChromiumApplication;

import unnamed.Analytics;
import unnamed.AppInitializer;
import unnamed.ComponentFactory;
import unnamed.NativeBrowserInitializer;
import unnamed.SimpleAppInitializer;

public class OperaApplication extends BaseChromiumApplication {

    private AppInitializer appDelegate;

    @Override
    public void onCreate() {
        super.onCreate();

        ComponentFactory appComponent = new ComponentFactory();
        if (ProcessInfoProvider.isMainProcess()) {
            appDelegate = new NativeBrowserInitializer(getApplicationContext(), appComponent);
        } else {
            appDelegate = new SimpleAppInitializer(getApplicationContext(), appComponent);
        }
        appDelegate.initialize();
    }

    static {
        // Runs once at class load, before onCreate(), so timing starts earliest.
        Analytics.startTiming();
    }
}
