package unnamed;

/**
 * Holder for a {@link DialogFactory} and a {@link TabInterface}.
 */
public class QueueDialogEvent {
	
	public DialogFactory tab;
	public TabInterface item;
	
	/**
	 * Stores both values unchecked; both fields stay public and mutable.
	 */
	public QueueDialogEvent(DialogFactory tab, TabInterface item) {
		this.tab = tab;
		this.item = item;
	}
}
