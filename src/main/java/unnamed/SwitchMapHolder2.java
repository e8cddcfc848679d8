/*
 * Builds two lookup tables once, when the class loads. Each is indexed by enum ordinal, and its
 * values are the case numbers used by switch statements on OmniBarAction and ToolbarMode. Any slot
 * that is never assigned stays 0.
 */
package unnamed;

/**
 * Maps the constants of {@link OmniBarAction} and {@link ToolbarMode} to switch case indices.
 */
public class SwitchMapHolder2 {
    /**
     * Sized from values(), so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$unnamed$OmniBarAction = new int[OmniBarAction.values().length];
    public static final int[] $SwitchMap$unnamed$ToolbarMode;

    static {
        try {
            // Each assignment catches NoSuchFieldError, so a constant that cannot be resolved at
            // run time leaves its slot at 0 instead of failing class initialization.
            $SwitchMap$unnamed$OmniBarAction[OmniBarAction.Go.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Case numbers follow the order of these assignments, not declaration order.
            // DiscoverArticlePlaceholder, declared last, gets 2.
            $SwitchMap$unnamed$OmniBarAction[OmniBarAction.DiscoverArticlePlaceholder.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OmniBarAction[OmniBarAction.FindInPage.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OmniBarAction[OmniBarAction.DiscoverPreview.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // ToolbarMode uses the same scheme; for example, SearchEngine has ordinal 4 but case 1.
        $SwitchMap$unnamed$ToolbarMode = new int[ToolbarMode.values().length];
        try {
            $SwitchMap$unnamed$ToolbarMode[ToolbarMode.SearchEngine.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ToolbarMode[ToolbarMode.OnlyOmniBar.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ToolbarMode[ToolbarMode.TabsAndOperaMenu.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ToolbarMode[ToolbarMode.OnlyOperaMenu.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ToolbarMode[ToolbarMode.NavButtonsAndOperaMenu.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ToolbarMode[ToolbarMode.DiscoverArticlePlaceholder.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
