/*
 * A guide page built from a layout, an image, a header and body text, all given as resource ids.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.getgamebeta.browser.R;

public class GuidePage implements GuidePageView {
    protected TextView headerView;
    protected final int imageResId;
    protected final int layoutResId;
    protected final int headerResId;
    protected TextView textView;
    protected final int textResId;

    public GuidePage(int layoutResId, int imageResId, int headerResId, int textResId) {
        this.layoutResId = layoutResId;
        this.imageResId = imageResId;
        this.headerResId = headerResId;
        this.textResId = textResId;
    }

    @Override
    public View createView(Context context) {
        // Inflated without a parent, then the image, header and text views are filled in; header
        // and text stay available to subclasses.
        View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResId, null);
        ((ImageView) inflate.findViewById(R.id.image)).setImageResource(imageResId);
        headerView = (TextView) inflate.findViewById(R.id.header);
        textView = (TextView) inflate.findViewById(R.id.text);
        headerView.setText(headerResId);
        textView.setText(textResId);
        return inflate;
    }

    /**
     * Nothing to release here; subclasses override these hooks.
     */
    @Override
    public void destroyView(Context context) {
    }

    @Override
    public void release() {
    }
}
