/*
 * A FrameLayout subclass that adds no behaviour. Its three constructors mirror FrameLayout's, so
 * it can be built from code or inflated from XML, with or without a default style.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame of the bars shown over the bottom of a screen (the undo bar).
 */
public class BaseBarView extends FrameLayout {
    public BaseBarView(Context context) {
        super(context);
    }

    public BaseBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
