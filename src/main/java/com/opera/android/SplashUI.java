/*
 * A splash view that draws placeholder browser chrome matching the configured layout: a bottom
 * navigation bar, a tablet tab bar and action bar, or a phone tab button. onFinishInflate chooses
 * the variant once from SettingsManager. setPortraitMode later adjusts the bottom bar's
 * orientation, height and fullscreen controls.
 */
package com.opera.android;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.custom_views.OrientationLinearLayout;

import unnamed.BaseSplashView;
import unnamed.DimensionResources;
import unnamed.DisplayInfo;
import unnamed.DrawableResources;
import unnamed.PortraitModeListener;
import unnamed.ResourceIds;
import unnamed.SettingsManager;

public class SplashUI extends BaseSplashView implements PortraitModeListener {
    /**
     * Cached in onFinishInflate and used by setPortraitMode whichever variant is shown.
     */
    private OrientationLinearLayout mBottomNavigationBar;

    public SplashUI(Context context) {
        super(context);
    }

    public SplashUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        this.mBottomNavigationBar = (OrientationLinearLayout) findViewById(ResourceIds.splash_bottom_navigation_bar);
        // The bottom-bar variant shows its back and forward buttons disabled and does not show the
        // menu button below.
        if (SettingsManager.getInstance().isBottomNavigationEnabled()) {
            this.mBottomNavigationBar.findViewById(ResourceIds.splash_bottom_navigation_bar_back_button).setEnabled(false);
            this.mBottomNavigationBar.findViewById(ResourceIds.splash_bottom_navigation_bar_forward_button).setEnabled(false);
            this.mBottomNavigationBar.setVisibility(View.VISIBLE);
        } else {
            // Tablet layout gets the tablet action-bar background and a selected tab. On devices
            // that are not phones, it also shows disabled back and forward buttons and the
            // speed-dial button.
            if (SettingsManager.getInstance().isTabletLayout()) {
                findViewById(ResourceIds.splash_action_bar).setBackgroundResource(DrawableResources.actionbar_bg_tablet);
                findViewById(ResourceIds.splash_tab_bar).setVisibility(View.VISIBLE);
                findViewById(ResourceIds.splash_tab_bar_tab).setSelected(true);
                if (!DisplayInfo.isPhone()) {
                    View back = findViewById(ResourceIds.splash_back_button);
                    back.setEnabled(false);
                    back.setVisibility(View.VISIBLE);
                    View forward = findViewById(ResourceIds.splash_forward_button);
                    forward.setEnabled(false);
                    forward.setVisibility(View.VISIBLE);
                    findViewById(ResourceIds.splash_speed_dial_button).setVisibility(View.VISIBLE);
                }
            } else {
                findViewById(ResourceIds.splash_tab_button).setVisibility(View.VISIBLE);
            }
            // Reached in every variant except the bottom bar.
            findViewById(ResourceIds.splash_opera_menu_button).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPortraitMode(boolean isPortrait) {
        // The bar's own orientation handling runs first, and then its height is set for the new
        // orientation.
        this.mBottomNavigationBar.setPortraitMode(isPortrait);
        updateBottomBarHeight(isPortrait);
        // The fullscreen separator and button are GONE in portrait and VISIBLE in landscape.
        int visibility = isPortrait ? View.GONE : View.VISIBLE;
        findViewById(ResourceIds.splash_bottom_navigation_bar_fullscreen_separator).setVisibility(visibility);
        findViewById(ResourceIds.splash_bottom_navigation_bar_fullscreen_button).setVisibility(visibility);
    }

    /**
     * Writes the portrait or landscape dimension into the bar's existing layout params.
     */
    private void updateBottomBarHeight(boolean isPortrait) {
        Resources resources = getResources();
        this.mBottomNavigationBar.getLayoutParams().height = isPortrait ? resources.getDimensionPixelSize(DimensionResources.bottom_navigation_bar_height_portrait) : resources.getDimensionPixelSize(DimensionResources.bottom_navigation_bar_height_landscape);
    }
}
