/*
 * Extends the browser activity with a first-run guide, command-line startup settings and
 * trace-broadcast handling, all driven from lifecycle hooks. onCreate subscribes an event handler
 * before the base creation runs. showSplash either opens the guide or falls through to the base
 * splash. onUiReady applies command-line settings when BrowserTypes.isChromium() holds, and keeps
 * the main UI hidden while a guide is up. Guide state lives in GuideViewPager's static visibility,
 * which several methods here read to gate dialogs and the back key, and updateGuideVisibility
 * changes the main UI, the dialogs and the guide together.
 */
package com.opera.android;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.getgamebeta.browser.R;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.op.JavaBridge;

import org.chromium.base.CommandLine;
import org.chromium.base.ContentUriUtils;
import org.chromium.content.browser.TracingControllerAndroid;

import unnamed.ChromiumActivityEventHandler;
import unnamed.BrowserActivity;
import unnamed.BrowserTypes;
import unnamed.CrashLogger;
import unnamed.EventBus;
import unnamed.EventChannel;
import unnamed.FileProviderUtilImpl;
import unnamed.GuideVisibility;
import unnamed.ImageMode;
import unnamed.PlusMenuProvider;
import unnamed.SearchDialogFragment;
import unnamed.SettingsMainDialog;
import unnamed.SettingsManager;
import unnamed.SkBitmapFactory;
import unnamed.UrlPlayer;
import unnamed.UserAgent;

public class ChromiumActivity extends BrowserActivity {

  /**
   * Created on first use by getTracingController, so it stays null until the activity first
   * resumes.
   */
  private TracingControllerAndroid tracingController;

  private boolean guideVisible = false;

  public ChromiumActivity() {
    super(new PlusMenuProvider());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Subscribing before super.onCreate means the handler is already on the main channel for
    // anything posted while the base creation runs.
    EventBus.subscribe(new ChromiumActivityEventHandler(this), EventChannel.Main);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void showSplash() {
    // On a first run the guide replaces the splash; the base splash runs only on the else branch.
    if (SettingsManager.getInstance().shouldShowFirstRunGuide()) {
      updateGuideVisibility(GuideVisibility.VISIBLE_FIRST_TIME);
      CrashLogger.logEvent(1024);
    } else {
      CrashLogger.logEvent(262144);
      super.showSplash();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    getTracingController().unregisterReceiver(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    getTracingController().registerReceiver(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    ContentUriUtils.setFileProviderUtil(new FileProviderUtilImpl());
  }

  @Override
  protected void onUiReady() {
    if (BrowserTypes.isChromium()) {
      createDragAdapter();
    }
    // Any visibility other than HIDDEN counts as shown, so both VISIBLE and VISIBLE_FIRST_TIME
    // take this path.
    if (GuideViewPager.getGuideVisibility() != GuideVisibility.HIDDEN) {
      // Keep the main UI hidden while the guide is shown.
      findViewById(R.id.main_ui).setVisibility(View.INVISIBLE);
      // Hiding it drops the focus its main frame took, which in touch mode goes nowhere; the
      // guide takes it back so the keys reach the guide.
      findViewById(R.id.guide_container).requestFocus();
    }
  }

  /**
   * Dialogs stay disabled while a guide is shown, the same rule updateGuideVisibility applies when
   * the guide changes later.
   */
  @Override
  public void setupBrowserFragment(BrowserFragment browserFragment) {
    super.setupBrowserFragment(browserFragment);
    SkBitmapFactory.init();

    // Setup dialogs
    browserFragment.setDialogsEnabled(GuideViewPager.getGuideVisibility() == GuideVisibility.HIDDEN);
  }

  @Override
  public int getStartupCompleteMask() {
    // The bitwise OR keeps every bit the base mask sets and adds one more.
    return super.getStartupCompleteMask() | 0x40000;
  }

  @Override
  protected void onStartupComplete(boolean delayed) {
    updateSplashOrientation();
  }

  @Override
  public void onDestroy() {
    // The native interface is removed only when CrashLogger reports that flag as initialized, and
    // before super.onDestroy tears down the rest.
    if (CrashLogger.isInitialized(8192)) {
      JavaBridge.RemoveNativeInterface();
    }
    super.onDestroy();
  }

  @Override
  protected void onLayoutChanged() {
    GuideViewPager.refreshAdapter();
  }

  @Override
  public boolean onKeyLongPress(int keyCode, KeyEvent event) {
    // While a guide is showing on a created activity, a long back press is consumed here and never
    // reaches the base handler.
    if (keyCode == KeyEvent.KEYCODE_BACK && lifecycleState.isCreated() &&
        GuideViewPager.getGuideVisibility() != GuideVisibility.HIDDEN) {
      return true;
    } else {
      return super.onKeyLongPress(keyCode, event);
    }
  }

  private void createDragAdapter() {
    assert BrowserTypes.isChromium();
    // Each group of switches is checked in a fixed order, and within a group the first matching
    // switch wins; for example, with both enable-off-road and disable-off-road present,
    // compression is set to true.
    if (CommandLine.getInstance().hasSwitch("urlplayer"))
      UrlPlayer.init(tabManager, getWindow(), CommandLine.getInstance().getSwitchValue("urlplayer", null));
    // Check for compression commands.
    if (CommandLine.getInstance().hasSwitch("enable-off-road")) {
      SettingsManager.getInstance().setBoolean("compression", true);
    } else if (CommandLine.getInstance().hasSwitch("disable-off-road")) {
      SettingsManager.getInstance().setBoolean("compression", false);
    }
    // Check for image mode commands.
    int imageMode = 0;
    if (CommandLine.getInstance().hasSwitch("image-mode-low")) {
      imageMode = ImageMode.LOW.ordinal();
    } else if (CommandLine.getInstance().hasSwitch("image-mode-medium")) {
      imageMode = ImageMode.MEDIUM.ordinal();
    } else if (CommandLine.getInstance().hasSwitch("image-mode-high")) {
      imageMode = ImageMode.HIGH.ordinal();
    } else if (CommandLine.getInstance().hasSwitch("image-mode-off")) {
      imageMode = ImageMode.NO_IMAGES.ordinal();
    }
    // Only an ordinal above zero is written, so with no image-mode switch the stored setting is
    // left as it is.
    if (imageMode > 0)
      SettingsManager.getInstance().setInt("image_mode", imageMode);
    // Check for text wrap commands.
    if (CommandLine.getInstance().hasSwitch("enable-text-wrap")) {
      SettingsManager.getInstance().setBoolean("text_wrap", true);
    } else if (CommandLine.getInstance().hasSwitch("disable-text-wrap")) {
      SettingsManager.getInstance().setBoolean("text_wrap", false);
    }
    // Check for user agent commands.
    if (CommandLine.getInstance().hasSwitch("set-user-agent")) {
      String userAgentCommand = CommandLine.getInstance().getSwitchValue("set-user-agent", "");
      // A value that matches no agent name writes the current user agent back, so the setting
      // stays unchanged.
      UserAgent newUserAgent = showErrorDialog(userAgentCommand);
      SettingsManager.getInstance().setUserAgent(newUserAgent);
    }
  }

  private UserAgent showErrorDialog(String userAgentCommand) {
    // Scans every enum value and compares its toString ignoring case, so "abc" and "ABC" select
    // the same agent; with no match it falls back to the stored agent.
    for (UserAgent userAgent : UserAgent.values())
      if (userAgent.toString().equalsIgnoreCase(userAgentCommand)) return userAgent;
    return SettingsManager.getInstance().getUserAgent();
  }

  private void updateSplashOrientation() {
  }

  private TracingControllerAndroid getTracingController() {
    // Lazy creation shares one controller between onResume and onPause, so the receiver that is
    // unregistered is the same one that was registered.
    if (tracingController == null) {
      tracingController = new TracingControllerAndroid(this);
    }
    return tracingController;
  }

  @Override
  protected SearchDialogFragment createPageFactory() {
    return new SettingsMainDialog();
  }

  private void updateGuideVisibility(GuideVisibility visibility) {
    // INVISIBLE rather than GONE keeps the main UI's layout space while the guide covers it.
    int mainUiVisibility = visibility != GuideVisibility.HIDDEN ? View.INVISIBLE : View.VISIBLE;
    View mainUi = findViewById(R.id.main_ui);
    // The main UI view and the browser fragment are each updated only if they are present.
    if (mainUi != null) {
      mainUi.setVisibility(mainUiVisibility);
    }
    BrowserFragment fragment = getBrowserFragment();
    if (fragment != null) {
      fragment.setDialogsEnabled(visibility == GuideVisibility.HIDDEN);
    }
    FrameLayout guideContainer = (FrameLayout) findViewById(R.id.guide_container);
    // Inflates or removes the guide and records the new visibility, which the rest of this class
    // reads back through getGuideVisibility.
    GuideViewPager.attachGuide(guideContainer, visibility);
    CrashLogger.logEvent(262144);
  }
	/**
	 * Static entry point that forwards to the private updateGuideVisibility.
	 */
	public static void applyGuideVisibility(ChromiumActivity activity, GuideVisibility visibility)
	{
		activity.updateGuideVisibility(visibility);
	}
	public static boolean setGuideVisibleFlag(ChromiumActivity activity, boolean visible)
	{
		activity.guideVisible = visible;
		return visible;
	}
}
