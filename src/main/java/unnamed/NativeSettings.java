/*
 * Static helpers, many marked @ApiMember, that report locale, config values, proxy, client info,
 * file access through content URIs and a font rendering probe. init must run first: it stores the
 * application context used by the proxy lookup and file opening, and reads the Android ID. Config
 * getters delegate to configProvider and return null, 0 or false while it is null. Listeners added
 * with addListener are called in insertion order by notifyListeners. getCookieClient and
 * getCampaign read their values through the native b after ThreadUtil.prepare.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.text.TextPaint;

import com.opera.android.crashhandler.BreakpadReporter;
import com.opera.android.crashhandler.CrashHandler;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpHost;

public class NativeSettings {

	private static Context appContext;
	private static List<ConfigChangeListener> listeners = new ArrayList();
	private static ConfigProvider configProvider;

	@ApiMember private static String androidId;

	public static void init(Context context) {
		appContext = context;
		androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");

		// A missing ID is reported to both crash handlers, but init still completes; the assert
		// fires only when assertions are enabled.
		if (androidId == null) {
			CrashHandler.sendReducedCrashDump(new Exception("No android ID available"));
			BreakpadReporter.reportExceptionAndContinue(new Exception("No android ID available"));
		}

		assert androidId != null;
	}

	// Sets one bit per sample string whose first glyph draws differently alone than
	// within the string; the two listed devices test only the first sample and then
	// also set the bits of the following two.
	@ApiMember
	private static int computeFontMask() {
		// Two 10x16 scratch bitmaps: one receives the whole sample, the other only its first char,
		// both drawn at the same offset.
		Bitmap bitmap1 = Bitmap.createBitmap(10, 16, Bitmap.Config.ARGB_8888);
		Bitmap bitmap2 = Bitmap.createBitmap(10, 16, Bitmap.Config.ARGB_8888);

		boolean firstSampleOnly = "GT-S5660".equals(Build.PRODUCT) || "GT-S5830".equals(Build.PRODUCT);
		int result = 0;
		TextPaint textPaint = new TextPaint();
		textPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, 0));

		Rect rect = new Rect();
		String[] str = { "\u05E0\u05E1\u05E2", "\u0628\u062A\u062B", "\uFE91\uFEF4\uFEE6" };
		char[] temp = new char[1];
		Canvas canvas = new Canvas();
		int i = 0;
		// The loop covers only the first sample on the listed products and all three otherwise.
		while (i < (firstSampleOnly ? 1 : str.length)) {
			textPaint.getTextBounds(str[i], 0, str[i].length(), rect);
			canvas.setBitmap(bitmap1);
			canvas.drawColor(0, PorterDuff.Mode.SRC);
			// Offsetting by the bounds' left and top places the text's top-left corner at the
			// bitmap origin.
			canvas.drawText(str[i], -rect.left, -rect.top, textPaint);
			canvas.setBitmap(bitmap2);
			canvas.drawColor(0, PorterDuff.Mode.SRC);
			canvas.drawText(str[i], 0, 1, -rect.left, -rect.top, textPaint);

			temp[0] = str[i].charAt(0);
			// The compared width is half the measured first char, clamped to 4..10 pixels; a char
			// measuring 13 gives 6.
			int halfWidth = Math.max(Math.min((int)Math.ceil(textPaint.measureText(temp, 0, 1)) / 2, 10), 4);
			// Rows are limited to the text bounds' height and to the bitmap's 16 rows.
			int minHeight = Math.min(rect.height(), 16);
			boolean equal = true;
			// Stops at the first differing pixel, since the column loop checks equal before each
			// column.
			for (int x = 0; equal && x < halfWidth; x++) {
				int y = 0;
				while (y < minHeight) {
					if (bitmap1.getPixel(x, y) == bitmap2.getPixel(x, y)) {
						y++;
						continue;
					} else {
						equal = false;
						break;
					}
				}
			}

			if (!equal) {
				// Bit i+1 is used, so bit 0 is never set. A difference in sample 0 sets bit 1
				// (value 2); on the listed products it also sets bits 2 and 3, giving 14.
				result |= 1 << (i + 1);
				if (firstSampleOnly)
					result |= 1 << (i + 2) | 1 << (i + 3);
			}
			i++;
		}

		bitmap1.recycle();
		bitmap2.recycle();
		return result;
	}

	@ApiMember
	public static String getLanguage2() {
		String result = Locale.getDefault().getLanguage().toLowerCase();
		// The code no is reported as nb; other language codes pass through lowercased.
		return result.equals("no") ? "nb" : result;
	}

	@ApiMember
	public static String getCountry2() {
		return Locale.getDefault().getCountry().toLowerCase();
	}

	@ApiMember
	public static String getClientInfo() {
		return AnalyticsEventCounter.getInstance().describe(true);
	}

	@ApiMember
	public static String getConfigString(String opt) {
		return (configProvider != null) ? configProvider.getString(opt) : null;
	}

	@ApiMember
	public static int getConfigInt(String opt) {
		return (configProvider != null) ? configProvider.getInt(opt) : 0;
	}

	@ApiMember
	public static boolean getConfigBoolean(String opt) {
		return (configProvider != null) ? configProvider.getBoolean(opt) : false;
	}

	@ApiMember
	public static String getProxyHost() {
		// Empty when init has not run or when ProxyResolver finds no proxy; otherwise host:port,
		// e.g. host h with port 8080 gives h:8080.
		String result = "";
		if (appContext != null) {
			HttpHost proxyHost = ProxyResolver.resolve(appContext);
			if (proxyHost != null) {
				result = String.format("%s:%d", proxyHost.getHostName(), proxyHost.getPort());
			}
		}
		return result;
	}

	private static native String b(String section, String key);

	/**
	 * ThreadUtil.prepare runs before the list is touched. Listeners are never removed in this
	 * class, and adding one twice means it is called twice.
	 */
	public static void addListener(ConfigChangeListener listener) {
		ThreadUtil.prepare();
		listeners.add(listener);
	}

	@ApiMember
	public static void notifyListeners(String section, String key, String value) {
		// Listeners are called synchronously in the order they were added, on the caller's thread.
		for (ConfigChangeListener listener : listeners) {
			listener.onEvent(section, key, value);
		}
	}

	public static String getCookieClient() {
		ThreadUtil.prepare();
		return b("Cookies", "Client");
	}

	public static String getCampaign() {
		ThreadUtil.prepare();
		return b("General", "Campaign");
	}

	@ApiMember
	public static FileChannel openChannel(String uri, String mode) {
		// Null when the URI cannot be opened; otherwise the channel comes from a FileInputStream
		// over the descriptor.
		ParcelFileDescriptor fileDescriptor = openFileDescriptor(uri, mode);
		if (fileDescriptor == null) {
			return null;
		}
		FileInputStream fileStream = new FileInputStream(fileDescriptor.getFileDescriptor());
		return fileStream.getChannel();
	}

	@ApiMember
	public static boolean fileExists(String uri) {
		// True when the content resolver can open the URI for reading.
		return (openFileDescriptor(uri, "r") != null);
	}

	/**
	 * Only FileNotFoundException maps to null, and appContext must have been set by init.
	 */
	private static ParcelFileDescriptor openFileDescriptor(String uri, String mode) {
		try {
			return appContext.getContentResolver().openFileDescriptor(Uri.parse(uri), mode);
		} catch (FileNotFoundException e) {
			return null;
		}
	}
}
