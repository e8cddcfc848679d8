// Stand-in for Chromium's org.chromium.content_public.Referrer (Chromium is not available here).
package org.chromium.content_public;

public class Referrer {
    public final String url;
    public final int policy;

    public Referrer(String url, int policy) {
        this.url = url;
        this.policy = policy;
    }
}
