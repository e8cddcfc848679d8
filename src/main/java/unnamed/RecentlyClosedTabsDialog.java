/*
 * Shows the singleton's closed tabs as clickable title rows with separators between them, in a
 * window pinned near the top by the tab bar. Clicking a row posts its URL on the EventBus as a
 * StringHolder, removes that entry from RecentlyClosedTabs and dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Iterator;

class RecentlyClosedTabsDialog extends Dialog
    implements View.OnClickListener {

    public RecentlyClosedTabsDialog(Context context) {
        super(context, StyleIds.RecentlyClosedTabsDialog);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.recently_closed_tabs);
        boolean flag;
        // Only a return value of 1 counts as right-to-left; anything else is treated as
        // left-to-right.
        if (DirectionResolver.isContextRtl(getContext()) == 1)
            flag = true;
        else
            flag = false;
        Window window = getWindow();
        WindowManager.LayoutParams layoutparams = window.getAttributes();
        int i;
        if (flag)
            i = 3;
        else
            i = 5;
        // Right-to-left picks 3 and left-to-right 5, then either is or-ed with 0x30, e.g. 5 | 0x30
        // = 53.
        layoutparams.gravity = i | 0x30;
        Resources resources = getContext().getResources();
        layoutparams.x = resources.getDimensionPixelSize(DimensionResources.tab_bar_context_menu_margin);
        // y places the window below the tab bar plus the margin, e.g. a 48 px bar and 8 px margin
        // give x = 8 and y = 56.
        layoutparams.y = resources.getDimensionPixelSize(DimensionResources.tab_bar_height) + layoutparams.x;
        window.setAttributes(layoutparams);
        ((TextView)findViewById(ResourceIds.title)).setText(getContext().getResources().getString(ResourceIds2.recently_closed_tabs_title));
        ViewGroup viewgroup = (ViewGroup)findViewById(ResourceIds.container);
        // Reads the singleton directly, so RecentlyClosedTabs must already exist when this dialog
        // is created.
        Iterator iterator = RecentlyClosedTabs.instance.tabs.iterator();
        // Calls next without hasNext, so the list must be non-empty; RecentlyClosedTabs.show
        // checks this before creating the dialog.
        viewgroup.addView(createTabView((ClosedTabEntry)iterator.next(), viewgroup));
        // Each later entry is preceded by a separator, so n entries give n - 1 separators.
        while (iterator.hasNext()) {
            ClosedTabEntry recentlyclosedtabsentry = (ClosedTabEntry)iterator.next();
            viewgroup.addView(createSeparatorView(viewgroup));
            viewgroup.addView(createTabView(recentlyclosedtabsentry, viewgroup));
        }

    }

    @Override
    public void onClick(View view) {
        // The tag is the URL set in createTabView, so only rows built there may use this listener.
        String s = (String)view.getTag();
        EventBus.post(new StringHolder(s));
        RecentlyClosedTabs.removeTab(getContext(), s);
        dismiss();
    }

    private View createSeparatorView(ViewGroup viewgroup) {
        return LayoutInflater.from(getContext()).inflate(LayoutIds.recently_closed_tab_separator, viewgroup, false);
    }

    private View createTabView(ClosedTabEntry recentlyclosedtabsentry, ViewGroup viewgroup) {
        // Inflated without attaching; the caller adds it to the container.
        TextView textview = (TextView)LayoutInflater.from(getContext()).inflate(LayoutIds.recently_closed_tab_item, viewgroup, false);
        textview.setText(recentlyclosedtabsentry.title);
        textview.setTag(recentlyclosedtabsentry.url);
        textview.setOnClickListener(this);
        return textview;
    }
}
