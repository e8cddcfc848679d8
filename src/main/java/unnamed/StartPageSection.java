/*
 * Four fixed section values, posted by the start-page buttons. No other instances can be made, so
 * values can be compared with == or by their number.
 */
package unnamed;

/**
 * Start-page section to open, posted by the history, home and favorites buttons. The handlers map
 * value 0 to 2 to start-page categories, and 3 to the stored default page.
 */
public final class StartPageSection {

	/**
	 * The constructor is private, so only these four instances exist; value runs from 0 to 3.
	 */
	public static final StartPageSection LOW = new StartPageSection(0);
	public static final StartPageSection MEDIUM = new StartPageSection(1);
	public static final StartPageSection HIGH = new StartPageSection(2);
	public static final StartPageSection CRITICAL = new StartPageSection(3);
	/**
	 * Public and final, so handlers read the number directly. It never changes after construction.
	 */
	public final int value;

	private StartPageSection(int value) {
		this.value = value;
	}
}
