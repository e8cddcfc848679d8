// Stand-in for Chromium's org.chromium.content.browser.LoadUrlParams (Chromium is not available
// here). a(int) = setTransitionType, b(int) = setOverrideUserAgent, a(Referrer) = setReferrer.
package org.chromium.content.browser;

import org.chromium.content_public.Referrer;

/**
 * Holds only the URL, transition, user-agent override and referrer, while Chromium's also carries
 * extra headers and post data.
 */
public class LoadUrlParams {
    final String url;
    int transition;
    int userAgentOverride;
    Referrer referrer;

    public LoadUrlParams(String url) {
        this.url = url;
    }

    public void a(int transitionType) {
        transition = transitionType;
    }

    public void b(int overrideOption) {
        userAgentOverride = overrideOption;
    }

    public void a(Referrer referrer) {
        this.referrer = referrer;
    }
}
