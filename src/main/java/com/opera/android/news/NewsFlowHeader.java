/*
 * Makes a translated header respond to touches where it is drawn rather than where it is laid out.
 */
package com.opera.android.news;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import com.nineoldandroids.view.ViewHelper;


public class NewsFlowHeader extends LinearLayout {

    public NewsFlowHeader(Context context) {
        super(context);
    }

    public NewsFlowHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    // Android <= 2.3 support
    
    @Override
    public void getHitRect(Rect outRect) {
        super.getHitRect(outRect);
        
        // Below API 11 the hit rectangle is shifted by the ViewHelper translation to match the
        // drawn position. The compound add truncates the float, so top 100 with y 12.7 becomes
        // 112.
        if (Build.VERSION.SDK_INT < 11) {
            float y = ViewHelper.getTranslationY(this);
            outRect.top += y;
            outRect.bottom += y;
        }
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (Build.VERSION.SDK_INT < 11) {
            float y = ViewHelper.getTranslationY(this);
            // The event is moved up by the translation for the children, then moved back
            // afterwards so the caller's event is left as it was.
            event.offsetLocation(0, -y);
            boolean processed = super.dispatchTouchEvent(event);
            event.offsetLocation(0, y);
            return processed;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }
}
