/*
 * Immutable bus event; its flag is fixed at construction.
 */
package unnamed;

/**
 * The browser fragment entered (enabled) or left fullscreen.
 */
public class FullscreenModeEvent
{
    public final boolean enabled;

    public FullscreenModeEvent(boolean enabled)
    {
        this.enabled = enabled;
    }
}
