package unnamed;

/**
 * The assist gesture asked for the browser; useLastActive is set when the browser was already in
 * the foreground, so the start page opens in the mode last used.
 */
public class AssistRequestEvent {
    public final boolean useLastActive;

    public AssistRequestEvent(boolean useLastActive) {
        this.useLastActive = useLastActive;
    }
}
