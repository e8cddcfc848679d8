/*
 * Handles an install-referrer broadcast: it stores the referrer extra in settings, reports the
 * install, and forwards the same intent to ReferrerTrackingReceiver. When the app is debuggable,
 * it first raises the analytics log level to INFO.
 */
package com.opera.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import unnamed.SettingsManager;
import unnamed.InstallReporter;
import unnamed.ReferrerTrackingReceiver;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsLogLevel;
import unnamed.CrashLogger;

public class InstallReferrerReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    String referrer = intent.getStringExtra("referrer");
    SettingsManager.getInstance().setInstallReferrer(referrer);
    // Debuggable builds are detected from the application flags when the broadcast is received.
    boolean debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    InstallReporter.onInstall(context);
    dispatchReferrer(context, intent, debug);
    CrashLogger.logEvent(256);
  }

  private void dispatchReferrer(Context context, Intent intent, boolean debug) {
    if (debug) {
      AnalyticsTracker.getInstance(context).getLogger().setLogLevel(AnalyticsLogLevel.INFO);
    }
    new ReferrerTrackingReceiver().onReceive(context, intent);
  }
}
