package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class MarketLauncher {
	public static void openMarket(Context context, String packageName, String referrer) {
		try {
			StringBuilder stringbuilder = new StringBuilder(new String((new StringBuilder()).append("market://details?id=").append(packageName).toString()));
			if (!TextUtils.isEmpty(referrer)) {
				stringbuilder.append("&referrer=");
				stringbuilder.append(referrer);
			}
			// Any exception while building or launching the intent, such as no activity handling
			// it, is silently ignored.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(stringbuilder.toString())));
		}
		catch (Exception exception) { }
	}
}
