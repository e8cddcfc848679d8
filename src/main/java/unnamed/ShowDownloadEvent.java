/*
 * An event carrying one Download; receivers read the public final model field.
 */
package unnamed;

/**
 * Asks the browser to show this {@link Download}, posted for a SHOW_DOWNLOADS intent.
 */
public class ShowDownloadEvent {
	
	public final Download model;

	/**
	 * Stores the given model unchecked; the field is final.
	 */
	public ShowDownloadEvent(Download model) {
		this.model = model;
	}
}
