/*
 * Holds build-wide constants: the default and OBML engine types, the crash report modes set in the
 * static block, and helpers for distribution source and app icon.
 */
package unnamed;

import android.content.Context;

import com.opera.android.crashhandler.Mode;

public class AppConfig {
    public static final EngineType defaultEngine = EngineType.Chromium;
    public static final EngineType obmlEngine = EngineType.OBML;


    public static final Mode remoteReportMode;
    public static final Mode socorroReportMode;

    /**
     * True only when the distribution_source string resource equals "androidmarket" exactly.
     */
    public static boolean isMarketBuild(Context ctx) {
        String target = ctx.getResources().getString(ResourceIds2.distribution_source);
        return target.equals("androidmarket");
    }

    public static int getAppIcon(Context ctx) {
        return ctx.getApplicationInfo().icon;
    }

    public static final boolean isMiniBuild = "generic".equals("mini");

    static {
        remoteReportMode = Mode.REMOTE;
        socorroReportMode = Mode.SOCORRO;
    }

}
