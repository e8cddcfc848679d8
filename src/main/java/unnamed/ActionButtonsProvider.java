/*
 * Supplies the two action buttons of the fragment's contextual bar, edit and then remove. Each
 * button has a click listener that calls back into the owning fragment through this provider's
 * field.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

class ActionButtonsProvider implements ActionButtonSource {

	final BookmarksFragment fragment;

	ActionButtonsProvider(BookmarksFragment fragment2) {
		fragment = fragment2;
	}

	@Override
	public List getButtons() {
		return Arrays
				.asList(new ActionButton[] {
						ActionButton.create(
								DrawableResources.ic_action_edit,
								new EditClickListener(this),
								ResourceIds.bookmark_edit_action).withSeparator(),
						ActionButton.create(
								DrawableResources.ic_action_remove,
								new RemoveClickListener(this),
								ResourceIds.bookmark_remove_action) });
	}
}
