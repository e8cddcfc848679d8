package unnamed;

/**
 * Immutable holder for a single enabled flag.
 */
public class Toggle
{
    public final boolean enabled;

    public Toggle(boolean enabled)
    {
        this.enabled = enabled;
    }
}
