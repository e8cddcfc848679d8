package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Link span with a fixed color that posts ShowEulaEvent when clicked.
 */
public class ClickableLink extends ClickableSpan {
    private final int color;

    public ClickableLink(int color_) {
        color = color_;
    }

    /**
     * Not calling super leaves out ClickableSpan's default underline and link color.
     */
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
    }

    public void onClick(View widget) {
        EventBus.post(new ShowEulaEvent());
    }
}
