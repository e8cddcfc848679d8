package unnamed;

/**
 * Listener interface for number of items in the history
 */
public interface HistoryCountListener {
	/**
	 * This method is called when the history count changes
	 * 
	 * @param count The new item count
	 */
	public void onCountChanged(int count);
}
