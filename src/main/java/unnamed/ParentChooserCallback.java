/*
 * Passes the chosen folder to setParentFolder, which updates the parent button. onSelect casts its
 * argument, so the chooser must deliver BookmarkFolderWrapper objects.
 */
package unnamed;

class ParentChooserCallback extends BookmarkFilter {

	final ParentButtonClickListener listener;
	
	ParentChooserCallback(ParentButtonClickListener listener, BookmarkEntry excluded) {
		super(excluded);
		this.listener = listener;
	}

	@Override
	public void onSelect(Object folder) {
		onParentChosen((BookmarkFolderWrapper)folder);
	}

	public void onParentChosen(BookmarkFolderWrapper parentFolder) {
		listener.fragment.setParentFolder(parentFolder.getFolder());
	}
}
