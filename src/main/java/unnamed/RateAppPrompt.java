/*
 * Decides whether to watch for a rate-app prompt: init opens the preferences and, only if the app
 * is not yet rated, runs on API 14 or later, is a market build and has no recorded crashes, stores
 * the callback and registers a PageLoadCountListener on the EventBus; markRated undoes this.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.opera.android.crashhandler.CrashHandler;

/**
 * Decides when to ask the user to rate the application.
 */
public class RateAppPrompt {

	private static SharedPreferences prefs;
	private static PageLoadCountListener listener;
	private static RateAppCallback callback;

	public static void init(Context context, RateAppCallback callback) {
		prefs = context.getSharedPreferences("rateapplication", Context.MODE_PRIVATE);
		if (shouldShow(context)) {
			RateAppPrompt.callback = callback;
			listener = new PageLoadCountListener();
			EventBus.register(listener);
		}
	}

	private static boolean shouldShow(Context context) {
		return !isRated() && Build.VERSION.SDK_INT >= 14 &&
			AppConfig.isMarketBuild(context) && CrashHandler.getCrashCount() <= 0;
	}

	private static boolean isRated() {
		return prefs.getBoolean("rated", false);
	}

	/**
	 * Needs init to have passed shouldShow first, because callback and listener are assigned only
	 * then.
	 */
	static void markRated() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("rated", true);
		PreferencesCompat.applyOrCommit(editor);
		callback.onRateAppRequested();
		EventBus.unregister(listener);
	}
}
