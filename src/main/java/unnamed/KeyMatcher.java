/*
 * ItemFilter that matches only SavedPageContent items whose file URL equals the key exactly; no
 * other item type matches.
 */
package unnamed;

class KeyMatcher implements ItemFilter {
	
	final SavedPageManager owner;
	final String key;

	KeyMatcher(SavedPageManager owner, String key) {
		this.owner = owner;
		this.key = key;
	}

	@Override
	public boolean matches(GridItem item) {
		if(item instanceof SavedPageContent) {
			// equals is called on the file URL, so a null file URL throws NullPointerException.
			return ((SavedPageContent) item).getFileUrl().equals(this.key);
		}
		return false;
	}

}
