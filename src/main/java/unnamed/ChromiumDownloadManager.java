/*
 * The start method must run before the other methods. It stores the engine and registry, observes
 * the default and private download managers, and applies or records the download folder. It then
 * reads saved downloads from disk and migrates older records. Until ReadFromDiskObserver reports
 * Ready, initialLoad stays true and OnDownloadCreated treats each item as restored rather than
 * new.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.browser.chromium.ChromiumBrowserView;
import com.opera.android.op.DownloadItem;
import com.opera.android.op.DownloadItem$DownloadState;
import com.opera.android.op.DownloadManager;
import com.opera.android.op.OpDownloadHelper;
import com.opera.android.op.OpDownloadManagerObserver;
import com.opera.android.op.ShellBrowserContext;

/**
 * Single observer for the default and private contexts' download managers. It wraps each native
 * item as a ChromiumDownload and hands it to the download registry.
 */
public class ChromiumDownloadManager extends OpDownloadManagerObserver {
    private static ChromiumDownloadManager instance = new ChromiumDownloadManager();
    private DownloadRegistry registry;
    private NativeEngine session;
    /**
     * True while saved downloads are being restored. ReadFromDiskObserver clears it, along with
     * the manager's reference to that observer, on Ready.
     */
    boolean initialLoad = true;
    ReadFromDiskObserver readObserver = new ReadFromDiskObserver(this);

    DownloadManager mgr;

    public void start(NativeEngine engine, DownloadRegistry registry) {
        // The location listener is subscribed before mgr is set, which is why it checks mgr for
        // null.
        EventBus.subscribe(new DownloadLocationListener(this), EventChannel.Main);
        session = engine;
        this.registry = registry;
        mgr = ShellBrowserContext.GetDownloadManager(ShellBrowserContext.GetDefaultBrowserContext());
        mgr.AddObserver(this);

        assert SettingsManager.getInstance() != null;
        String location = SettingsManager.getInstance().getString("downloads_location");
        if (!TextUtils.isEmpty(location)) {
            setDownloadPath(location);
        } else {
            String path = getDefaultDownloadPath();
            SettingsManager.getInstance().setDownloadsLocation(path);
        }

        ShellBrowserContext.GetDownloadManager(ShellBrowserContext.GetPrivateBrowserContext()).AddObserver(this);

        loadDownloadsFromDisk();
    }

    private void loadDownloadsFromDisk() {
        OpDownloadHelper.ReadDownloadsFromDisk(mgr, readObserver);
        DownloadMigrationObserver observer = new DownloadMigrationObserver(this);
        session.session.migrateDownloads(observer);
    }

    @Override
    public void OnDownloadCreated(DownloadManager mgr, DownloadItem item, String path,
            String displayName, DownloadItem$DownloadState state, int error) {
        ChromiumBrowserView tab = BrowserContainerView.instance.findBrowserView(item.GetWebContents());
        ChromiumDownload download = new ChromiumDownload(
                item, path, displayName, state, initialLoad && (state != DownloadItem$DownloadState.COMPLETE), error);
        // The second argument is false for restored downloads and true for downloads created after
        // loading has finished.
        registry.add(download, initialLoad == false, tab);
    }

    public String getDefaultDownloadPath() {
        return OpDownloadHelper.GetDefaultDownloadPath(mgr);
    }

    /**
     * Applies the same folder to both the default and the private context.
     */
    final void setDownloadPath(String item) {
        OpDownloadHelper.SetDefaultDownloadPath(
                ShellBrowserContext.GetDownloadManager(ShellBrowserContext.GetDefaultBrowserContext()),
                item);
        OpDownloadHelper.SetDefaultDownloadPath(
                ShellBrowserContext.GetDownloadManager(ShellBrowserContext.GetPrivateBrowserContext()),
                item);
    }
}
