// Stand-in for Chromium's org.chromium.content.browser.ContentVideoViewClient (Chromium is not
// available here); nothing calls into it.
package org.chromium.content.browser;

/**
 * Chromium's interface declares callbacks for showing and removing the fullscreen video view; this
 * one declares none.
 */
public interface ContentVideoViewClient {
}
