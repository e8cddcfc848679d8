/*
 * Adds no behaviour to FrameLayout. Only the one- and two-argument constructors exist, for
 * building from code and from XML.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the splash views that stand in for the browser UI until it is built.
 */
public class BaseSplashView extends FrameLayout {

    public BaseSplashView(Context context) {
        super(context);
    }

    public BaseSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
