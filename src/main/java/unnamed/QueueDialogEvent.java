/*
 * An event built with a DialogFactory and the TabInterface it concerns; receivers read the two
 * public fields directly.
 */
package unnamed;

/**
 * Holder for a {@link DialogFactory} and a {@link TabInterface}.
 */
public class QueueDialogEvent {
	
	public DialogFactory dialog;
	public TabInterface tab;
	
	/**
	 * Stores both values unchecked; both fields stay public and mutable.
	 */
	public QueueDialogEvent(DialogFactory dialog, TabInterface tab) {
		this.dialog = dialog;
		this.tab = tab;
	}
}
