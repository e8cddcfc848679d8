/*
 * Turns each ActionButton from an ActionButtonSource into an ImageView with the button's id, icon
 * and click listener, and appends it to the container. A one-pixel divider follows a button that
 * asks for one. The source is read again every time initialize runs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Fills an actions container with the buttons of an ActionButtonSource, in order.
 */
public class ActionButtonBar implements ActionMenuInitializer {
    private final ActionButtonSource source;

    private ActionButtonBar(ActionButtonSource source) {
        this.source = source;
    }

    public static ActionButtonBar of(ActionButtonSource source) {
        return new ActionButtonBar(source);
    }

    @Override
    public void initialize(ViewGroup container, LayoutInflater inflater) {
        for (Object o : source.getButtons()) {
            // Each element is cast to ActionButton, so any other type in the source throws
            // ClassCastException.
            ActionButton button = (ActionButton) o;
            ImageView view = new ImageView(inflater.getContext());
            view.setId(button.viewId);
            view.setImageResource(button.iconResId);
            view.setOnClickListener(button.listener);
            container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (button.separator) {
                View separator = new View(inflater.getContext());
                separator.setBackgroundColor(inflater.getContext().getResources().getColor(ColorResources.listview_divider));
                // A width of 1 in LinearLayout.LayoutParams is one pixel, whatever the screen
                // density.
                container.addView(separator, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }
}
