// Stand-in for Chromium's org.chromium.content.browser.ContentVideoView (Chromium is not available
// here): the fullscreen video view. The text renderer plays no video, so there is never one.
package org.chromium.content.browser;

public class ContentVideoView {
    public static ContentVideoView getContentVideoView() {
        return null;
    }

    /** exitFullscreen */
    public void a(boolean releaseMediaPlayer) {
    }
}
