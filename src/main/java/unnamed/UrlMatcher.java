/*
 * ItemFilter that matches items whose matchesQuery accepts the URL, leaving out SavedPageContent
 * items.
 */
package unnamed;

class UrlMatcher implements ItemFilter {

	final SavedPageManager owner;

	final String url;

	UrlMatcher(SavedPageManager owner, String url) {
		this.owner = owner;
		this.url = url;}

	@Override
	public boolean matches(GridItem item) {
		return item.matchesQuery(url) && !(item instanceof SavedPageContent);
	}

}
