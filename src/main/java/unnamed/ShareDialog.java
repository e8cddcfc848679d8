/*
 * Lets the user pick an app to share a page with: newInstance stores title and URL as arguments,
 * onAttach builds an ACTION_SEND plain-text intent from them and puts the matching activities into
 * the adapter, onCreateView binds that adapter to a grid, and a tap aims the intent at the chosen
 * activity and starts it. onAttach must run before onCreateView, which relies on the adapter it
 * creates.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.List;

public class ShareDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener {

	private Intent shareIntent;
	private ShareAppsAdapter adapter;

	public static ShareDialog newInstance(String title, String url) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		ShareDialog sharedialog = new ShareDialog();
		sharedialog.setArguments(bundle);
		return sharedialog;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		dismiss();
		ResolveInfo resolveinfo = (ResolveInfo) view.getTag();
		assert resolveinfo != null;
		// Setting the explicit class sends the intent straight to the tapped app rather than to a
		// system chooser.
		shareIntent.setClassName(resolveinfo.activityInfo.packageName, resolveinfo.activityInfo.name);
		startActivity(shareIntent);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		PackageManager packagemanager = activity.getPackageManager();
		// The URL serves as both the intent data and the EXTRA_TEXT body, while the title becomes
		// EXTRA_SUBJECT.
		shareIntent = new Intent(Intent.ACTION_SEND, Uri.parse(getArguments().getString(
			"url")));
		shareIntent.setType("text/plain");
		shareIntent.putExtra("android.intent.extra.SUBJECT",
			getArguments().getString("title"));
		shareIntent.putExtra("android.intent.extra.TEXT", getArguments().getString(
			"url"));
		List list = packagemanager.queryIntentActivities(shareIntent, 0);
		adapter = new ShareAppsAdapter(this, activity);
		ShareAppsAdapter shareappsadapter = adapter;
		shareappsadapter.setItems(list);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setStyle(1, StyleIds.AlertDialog);
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		assert adapter != null;

		View view = layoutinflater.inflate(LayoutIds.share_dialog, viewgroup, false);
		GridView gridview = (GridView) view.findViewById(ResourceIds.share_dialog_grid);
		assert gridview != null;
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(this);
		// A touch outside the dialog dismisses it.
		getDialog().setCanceledOnTouchOutside(true);
		return view;
	}

}
