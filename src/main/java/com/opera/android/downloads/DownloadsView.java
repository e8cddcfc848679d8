/*
 * Container that wires a ListView of downloads to a DownloadsAdapter once inflated, with an
 * empty-state view and an item click listener. The adapter is registered while the view is
 * attached to a window and unregistered on detach. getAdapter and getListView return null until
 * onFinishInflate has run.
 */
package com.opera.android.downloads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import unnamed.EmptyListView;
import unnamed.DownloadsAdapter;
import unnamed.DownloadItemClickListener;
import unnamed.DrawableResources;
import unnamed.ResourceIds;
import unnamed.ResourceIds2;

public class DownloadsView extends FrameLayout {
	private DownloadsAdapter adapter;
	private ListView listView;

	public DownloadsView(Context context) {
		super(context);
	}

	public DownloadsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DownloadsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ListView getListView() {
		return listView;
	}

	public DownloadsAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void onFinishInflate() {
		listView = (ListView) findViewById(ResourceIds.downloads_list_view);
		EmptyListView emptyListView = EmptyListView.create(ResourceIds2.download_empty, DrawableResources.download_empty);
		// The empty view shows the download_empty label and image while the list has no items.
		listView.setEmptyView(emptyListView.bind((View) this));

		adapter = new DownloadsAdapter(listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DownloadItemClickListener(this));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		adapter.register();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Unregisters before the superclass detaches, the reverse of attaching.
		adapter.unregister();
		super.onDetachedFromWindow();
	}
}
