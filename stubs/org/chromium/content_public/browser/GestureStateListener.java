// Stand-in for Chromium's org.chromium.content_public.browser.GestureStateListener (Chromium is not
// available here). ContentView calls a(oldScrollY, scrollY, maxScrollY, 0) when the page scrolls
// (the meaning of the four ints is a guess from the one caller).
package org.chromium.content_public.browser;

public class GestureStateListener {
    public void a(int oldScrollY, int scrollY, int maxScrollY, int minScrollY) {
    }
}
