/*
 * Answers which engine the build configuration provides by reading AppConfig's default and OBML
 * engine slots. currentType chooses between the two slots by the user's OBML setting.
 */
package unnamed;

public class BrowserTypes {
    private static boolean matchesAny(EngineType engineType) {
        return AppConfig.defaultEngine == engineType || AppConfig.obmlEngine == engineType;
    }

    public static boolean isChromium() {
        return matchesAny(EngineType.Chromium);
    }

    public static boolean isOBML() {
        assert AppConfig.defaultEngine != EngineType.OBML;
        // The assert states that OBML can only sit in the OBML slot, so only that slot is checked.
        return AppConfig.obmlEngine == EngineType.OBML;
    }

    public static boolean hasBrowserType() {
        // A null default engine means that no browser type is configured.
        return AppConfig.defaultEngine != null;
    }

    public static EngineType currentType() {
        boolean obmlEnabled = SettingsManager.getInstance().isOBMLEnabled();
        return obmlEnabled ? AppConfig.obmlEngine : AppConfig.defaultEngine;
    }
}
