package unnamed;

/**
 * Posted when the speed dial plus button is tapped; the favorites page then opens the add dialog.
 */
public class SyncCompleteEvent {
}
