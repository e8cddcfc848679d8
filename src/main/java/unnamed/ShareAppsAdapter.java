/*
 * Supplies one grid cell per activity that can handle the share intent, showing each ResolveInfo's
 * icon and label and keeping the ResolveInfo as the view's tag for ShareDialog.onItemClick.
 * setItems must be called before the grid queries the adapter, since getCount reads the list
 * directly.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class ShareAppsAdapter extends BaseAdapter {

	final ShareDialog fragment;
	private final Context context;
	private List resolveInfos;

	public ShareAppsAdapter(ShareDialog fragment, Context context) {
		super();
		this.fragment = fragment;
		this.context = context;
	}

	public void setItems(List list) {
		resolveInfos = list;
	}

	@Override
	public int getCount() {
		return resolveInfos.size();
	}

	@Override
	public Object getItem(int i) {
		// ShareDialog takes the ResolveInfo from the clicked view's tag, not from getItem or
		// getItemId.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0L;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		View view1 = view;
		// A recycled view is reused as is; only a missing one is inflated.
		if (view1 == null) {
			view1 = LayoutInflater.from(context).inflate(LayoutIds.share_dialog_item, null);
		}

		ResolveInfo resolveinfo = (ResolveInfo) resolveInfos.get(i);
		PackageManager packagemanager = context.getPackageManager();
		Drawable drawable = resolveinfo.loadIcon(packagemanager);
		CharSequence label = resolveinfo.loadLabel(packagemanager);
		view1.setTag(resolveinfo);
		((ImageView) view1.findViewById(ResourceIds.share_dialog_item_icon)).setImageDrawable(drawable);
		((TextView) view1.findViewById(ResourceIds.share_dialog_item_title)).setText(label);
		return view1;
	}

}
