package unnamed;

/**
 * {@link BubbleLayout} holder with a flag.
 */
public class FlaggedHolder {
	
	public BubbleLayout tab;
	public final boolean flag;
	
	/**
	 * The flag is final, while tab can be reassigned.
	 */
	public FlaggedHolder(BubbleLayout tab, boolean flag) {
		this.tab = tab;
		this.flag = flag;
	}
}
