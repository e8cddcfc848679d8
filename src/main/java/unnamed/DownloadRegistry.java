/*
 * Process-wide registry of downloads, reached through the static INSTANCE, with static helpers
 * that open a download's file in another app. Each change to the list is announced on the
 * EventBus: add posts DownloadAddedEvent, while remove and removeCompleted post
 * DownloadRemovedEvent after the entry is gone. Opening, the notification PendingIntent and media
 * scanning all take the type from getMimeType, so one file always gets the same type. The list is
 * a plain LinkedList with no locking here.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.opera.android.downloads.DownloadNotifierReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DownloadRegistry {

  private static DownloadRegistry INSTANCE = new DownloadRegistry();
  /**
   * Newest first, because add inserts at the head.
   */
  private final List downloads = new LinkedList();

  public static DownloadRegistry getInstance() {
    return INSTANCE;
  }

  /**
   * Protected, so a subclass can exist; getInstance still returns only INSTANCE.
   */
  protected DownloadRegistry() {
  }

  public void add(Download download, boolean autoOpen, WebTab callback) {
    // No duplicate check is made, so adding the same download twice stores it twice.
    downloads.add(0, download);
    // Enabled before the added event, so later state changes are posted.
    download.enableNotifications();
    // autoOpen and the WebTab are not used here; they travel with the event to its subscribers.
    EventBus.post(new DownloadAddedEvent(download, autoOpen, callback));
  }

  public List getDownloads() {
    // Read-only view of the live list. It reflects later adds and removals.
    return Collections.unmodifiableList(downloads);
  }

  /**
   * True as soon as one download is IN_PROGRESS; an empty list gives false.
   */
  public boolean hasActiveDownloads() {
    Iterator iterator = downloads.iterator();

    while (iterator.hasNext()) {
      Download download = (Download) iterator.next();
      if (DownloadState.IN_PROGRESS == download.getState()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Linear search with File.equals. The first match, which is the newest, wins, and null means no
   * download has that file.
   */
  public Download findByFile(File file) {
    Iterator iterator = downloads.iterator();

    Download download;
    do {
      if (!iterator.hasNext()) {
        return null;
      }

      download = (Download) iterator.next();
    } while (!download.getFile().equals(file));

    return download;
  }

  /**
   * Only COMPLETED and FAILED downloads leave the list; every other state stays.
   */
  public void removeCompleted() {
    // Events are posted after the loop so a handler that changes the list cannot break this
    // iteration.
    List removedEvents = new ArrayList(downloads.size());
    Iterator iterator = downloads.iterator();

    while (iterator.hasNext()) {
      Download download = (Download) iterator.next();
      switch (download.getState()) {
        case COMPLETED:
        case FAILED: {
          // Removing through the iterator is what lets entries be dropped mid-loop without a
          // ConcurrentModificationException.
          iterator.remove();
          // Cleared downloads get release(), while remove() calls cancel() instead.
          download.onCleared();
          removedEvents.add(new DownloadRemovedEvent(download));
          break;
        }
      }
    }

    // One event per removed download, in list order, newest first.
    Iterator iterator1 = removedEvents.iterator();

    while (iterator1.hasNext()) {
      DownloadRemovedEvent event = (DownloadRemovedEvent) iterator1.next();
      EventBus.post(event);
    }

  }

  public void pauseAll() {
    Iterator iterator = downloads.iterator();

    while (iterator.hasNext()) {
      Download download = (Download) iterator.next();
      if (DownloadState.IN_PROGRESS == download.getState()) {
        // Downloads in any other state are left untouched.
        download.pause();
      }
    }

  }

  public void remove(Download download) {
    // Unknown downloads are ignored. cancel runs before the entry leaves the list.
    if (downloads.contains(download)) {
      download.onRemoved();
      removeInternal(download);
    }
  }

  /**
   * Its only caller checks contains first, so the assert holds on that path.
   */
  private void removeInternal(Download download) {
    assert downloads.contains(download) : "Trying to remove already removed download";
    downloads.remove(download);
    EventBus.post(new DownloadRemovedEvent(download));
  }

  public static String getMimeType(Download download) {
    // The extension-based type wins. The download's own type is the fallback and may be null.
    String s = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(download.getFile()).toString());
    String s1 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(s);
    if (s1 == null) {
      s1 = download.getMimeType();
    }

    return s1;
  }


  static boolean openWithApp(Download download, Context context) {

    boolean flag = false;

    try {
      // With no app for the type, this returns false instead of throwing. The result is posted
      // either way.
      context.startActivity(createOpenIntent(download, context));
      flag = true;
    } catch (ActivityNotFoundException activitynotfoundexception) {
      flag = false;
    }

    // Subscribers learn whether the file opened: true on success, false when no activity matched.
    EventBus.post(new DownloadFlagEvent(download, flag));

    return flag;
  }

  public static boolean open(Download download, Context context) {
    ThreadUtil.prepare();
    boolean flag = openWithApp(download, context);
    if (!flag) {
      // Duration 0 is Toast.LENGTH_SHORT.
      Toast.makeText(context, ResourceIds2.download_open_failed, Toast.LENGTH_SHORT).show();
    }

    return flag;
  }

  private static Intent createOpenIntent(Download download, Context context) {

    final Intent intent = new Intent(Intent.ACTION_VIEW);
    // Data and type are set in one call, because setData and setType each clear the other.
    intent.setDataAndType(Uri.fromFile(download.getFile()), getMimeType(download));

    if (!(context instanceof Activity)) {
      // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    return intent;
  }

  public static PendingIntent createOpenPendingIntent(Download download, Context context) {
    // Broadcast to DownloadNotifierReceiver with the OPEN_DOWNLOAD action, carrying the same file
    // URI and type that createOpenIntent uses.
    final Intent intent = new Intent(context, DownloadNotifierReceiver.class);
    intent.setAction("com.opera.android.action.OPEN_DOWNLOAD");
    intent.setDataAndType(Uri.fromFile(download.getFile()), getMimeType(download));
    // Intents for the same file and type compare equal under request code 0, so they share one
    // PendingIntent. ONE_SHOT lets it fire once.
    return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
  }

  public void scanMediaFile(Download download, Context context) {
    try {
      String s = getMimeType(download);
      // Only images are sent to the media scanner.
      if (s != null && s.toLowerCase().startsWith("image/")) {
        final Intent intent =
                new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(download.getFile()));
        // Asks the media scanner to index this one file.
        context.sendBroadcast(intent);
      }
    } catch (ActivityNotFoundException activitynotfoundexception) {
      // do nothing;
    }
  }
}
