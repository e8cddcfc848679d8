/*
 * ItemFilter that matches a GridItem whose getId equals the id given at construction.
 */
package unnamed;

class IdMatcher implements ItemFilter {
	
	final SavedPageManager owner;
	final long id;

	IdMatcher(SavedPageManager owner, long id) {
		this.owner = owner;
		this.id = id;
	}

	@Override
	public boolean matches(GridItem item) {
		return item.getId() == id;
	}

}
