/*
 * Notified once RateAppPrompt.markRated has stored the rated flag.
 */
package unnamed;

public interface RateAppCallback {
	void onRateAppRequested();
}
