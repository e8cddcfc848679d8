// Stand-in for Chromium's org.chromium.content.browser.PageTransitionTypes (Chromium is not available
// here); its subclass uses none of the constants.
package org.chromium.content.browser;

/**
 * Empty here, while Chromium's class defines the page transition constants.
 */
public class PageTransitionTypes {
}
