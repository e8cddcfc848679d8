/*
 * Extends the platform WebView so that real size changes are reported to one optional listener.
 */
package com.opera.android.news;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import unnamed.WebViewSizeListener;

public class CustomWebView extends WebView {

    private WebViewSizeListener sizeChangeListener;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSizeChangeListener(WebViewSizeListener listener) {
        sizeChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The superclass is always told, but the listener hears only when width or height differs.
        // For example, 720x1280 to 1280x720 notifies, and an unchanged size does not; with no
        // listener set, nothing is forwarded.
        if (w != oldw || h != oldh) {
            if (sizeChangeListener != null)
                sizeChangeListener.onBoundsChanged(w, h, oldw, oldh);
        }
    }
}
