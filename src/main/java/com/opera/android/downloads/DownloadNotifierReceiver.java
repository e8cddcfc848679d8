/*
 * Reacts to two broadcast actions from download notifications: a deleted notification and a
 * request to open a download. Each handler turns the path of the intent's data URI into a File and
 * looks it up in the shared DownloadRegistry. It then either opens the download or posts an event
 * to the EventBus. handleOpenDownload is a static entry point that posts a ShowDownloadEvent
 * instead of opening.
 */
package com.opera.android.downloads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import unnamed.Download;
import unnamed.DownloadRegistry;
import unnamed.DownloadRef;
import unnamed.UnsupportedDownload;
import unnamed.EventBus;
import unnamed.ShowDownloadEvent;

/**
 * Handles the broadcasts sent by download notifications.
 */
public class DownloadNotifierReceiver extends BroadcastReceiver {
	private static final DownloadRegistry downloadRegistry = DownloadRegistry.getInstance();

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Any other action is ignored.
		if (TextUtils.equals(action, "com.opera.android.action.DOWNLOAD_NOTIFICATION_DELETED")) {
			handleDownloadDeleted(intent);
		} else if (TextUtils.equals(action, "com.opera.android.action.OPEN_DOWNLOAD")) {
			openDownload(context, intent);
		}
	}

	private void openDownload(Context context, Intent intent) {
		File file = getFileFromIntent(intent);
		if (file != null) {
			Download download = downloadRegistry.findByFile(file);
			if (download == null) {
				// A file the registry does not know is still opened, wrapped with the MIME type
				// carried by the intent.
				download = new UnsupportedDownload(file, intent.getType());
			}
			DownloadRegistry.open(download, context);
		}
	}

	public static void handleOpenDownload(Intent intent) {
		File file = getFileFromIntent(intent);
		if (file != null) {
			Download download = downloadRegistry.findByFile(file);
			if (download != null) {
				EventBus.post(new ShowDownloadEvent(download));
			} else {
				checkFile(file);
			}
		}
	}

	private void handleDownloadDeleted(Intent intent) {
		File file = getFileFromIntent(intent);
		if (file != null) {
			Download download = downloadRegistry.findByFile(file);
			if (download != null) {
				EventBus.post(new DownloadRef(download));
			} else {
				checkFile(file);
			}
		}
	}

	private static File getFileFromIntent(Intent intent) {
		Uri data = intent.getData();
		// An intent without data yields null, and every handler then returns without doing
		// anything.
		return data != null ? new File(data.getPath()) : null;
	}

	private static void checkFile(File file) {
		assert file != null;
	}
}
