/*
 * Drives the news banner: a text switcher whose two views show item titles with icons, a rotator
 * that steps through the items on the handler, and a delayed auto-hide. setVisible() and refresh()
 * choose between showing, which starts or resumes rotation, and hiding, based on visibility and
 * the banner setting. When an active banner has no items, the view is blanked and made invisible.
 * AutoHideTask later hides it fully if items are still missing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NewsBannerController {
    TextSwitcher switcher;
    Handler handler;
    Drawable background;
    List items;
    BannerStyle style;
    BannerRotator rotator;
    private AutoHideTask autoHideTask;
    private ListSyncController loadTask;
    private boolean visible;
    /**
     * Set when banners are shown; AutoHideTask clears it if the list is still empty after the
     * delay.
     */
    boolean active;
    private DiscoverBannerSettings settings;

    /**
     * Detaches the task from both SDK listener lists; callers check loadTask first because the
     * assert expects it set.
     */
    private void unbindLoadTask() {
        assert loadTask != null;
        DiscoverSdk.removeListener((PositionListener) loadTask);
        DiscoverSdk.removeFeedbackListener((StringListener) loadTask);
        loadTask = null;
    }

    private void resetView() {
        TextView current = getCurrentView();
        bindView(current, null, null, null, null);
    }

    /**
     * Returns -1 for an empty id or when no item matches.
     */
    int indexOfSource(String sourceId) {
        if (!TextUtils.isEmpty(sourceId)) {
            for (int i = 0; i < items.size(); ++i) {
                NewsBannerItem item = (NewsBannerItem) items.get(i);
                if (item.getId().equals(sourceId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Reads entries from index 0 until targetCount items are collected or the SDK returns null.
     * Each entry that yields no item extends the loop by one, e.g. with a target of 3 and entry 1
     * invalid, entries 0 to 3 are read. Items found in existing by name are reused, keeping their
     * loaded drawables.
     */
    static List loadItems(int targetCount, BannerStyle style, Map existing) {
        int actualCount = targetCount;
        List articles = new ArrayList(targetCount);
        for (int i = 0; i < actualCount; i++) {
            NativeSession2 article = null;
            try {
                article = DiscoverSdk.getEntry(i);
                if (article == null) {
                    return articles;
                }
                NewsBannerItem item = null;
                if (existing != null) {
                    item = (NewsBannerItem) existing.get(article.name);
                }
                if (item != null) {
                    articles.add(item);
                } else {
                    NewsBannerItem newItem = NewsBannerItem.fromArticle(article, style);
                    if (newItem != null) {
                        articles.add(newItem);
                    } else {
                        actualCount++;
                    }
                }
            } finally {
                // Each entry opened is closed, including on the early return.
                if (article != null) {
                    article.close();
                }
            }
        }
        return articles;
    }

    void refresh(boolean animate) {
        if (shouldShow()) {
            showBanners(animate);
        } else {
            hideView();
        }
    }

    final TextView getNextView() {
        return (TextView) switcher.getNextView();
    }

    final TextView getCurrentView() {
        return (TextView) switcher.getCurrentView();
    }

    public void pauseRotation() {
        settings.removeBanner();
    }

    private void showBanners(boolean animate) {
        if (items.size() > 0) {
            active = true;
            switcher.setVisibility(View.VISIBLE);
            boolean wasRunning = rotator.isRunning();
            // A pending auto-hide means the banner was blanked, so rotation restarts fresh instead
            // of resuming.
            boolean wasHidden = isAutoHiding();
            cancelAutoHide();
            // The show event is posted only when rotation was stopped and the banner is on screen
            // or the change is animated.
            if (!wasRunning && (switcher.isShown() || animate)) {
                EventBus.post(new BannerShowEvent());
            }
            rotator.restartRotation(wasHidden);
        } else {
            rotator.stopRotation();
            hideBanner();
        }
    }

    private void hideBanner() {
        // Only a banner that was shown gets blanked, and no second auto-hide is scheduled while
        // one is pending.
        if (active) {
            if (!isAutoHiding()) {
                resetView();
                scheduleAutoHide();
            }
            switcher.setVisibility(View.INVISIBLE);
        }
    }

    private void scheduleAutoHide() {
        autoHideTask = new AutoHideTask(this);
        // The banner may stay empty for ten seconds before AutoHideTask hides it.
        handler.postDelayed(autoHideTask, 10_000L);
    }

    final void cancelAutoHide() {
        if (autoHideTask != null) {
            handler.removeCallbacks(autoHideTask);
            autoHideTask = null;
        }
    }

    private boolean isAutoHiding() {
        return autoHideTask != null;
    }

    final void bindView(TextView textView, String text, Drawable icon, String tag, Drawable bg) {
        textView.setText(text);
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        textView.setTag(tag);
        textView.setBackgroundDrawable(bg);
    }

    final void hideView() {
        switcher.clearAnimation();
        // While an auto-hide is pending, only the animation is cleared; AutoHideTask clears its
        // marker and calls here again.
        if (!isAutoHiding()) {
            // With the setting on and items present, the current visibility is left as it is.
            if (!settings.isBannerEnabled() || items.isEmpty()) {
                switcher.setVisibility(View.GONE);
            }
            rotator.stopRotation();
        }
    }

    private boolean shouldShow() {
        return visible && settings.isBannerEnabled();
    }

    public void setVisible(boolean isVisible, boolean animate) {
        // Repeated calls with the same value do nothing.
        if (visible != isVisible) {
            this.visible = isVisible;
            refresh(animate);
        }
    }

    public void release() {
        visible = false;
        if (loadTask != null) {
            unbindLoadTask();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Unbinds from the SDK on collection if release() was never called.
            if (loadTask != null) {
                release();
            }
        } finally {
            super.finalize();
        }
    }
}
