/*
 * An abstract dialog fragment that creates or edits one bookmark entry. newInstance packs the
 * target and parent into arguments. onCreate turns these into the shared `bookmark` and
 * `parentFolder` fields. onCreateView inflates the subclass layout and wires the title field and
 * the buttons. onViewCreated may refill the fields from a parcelled snapshot and sets the save
 * button state. Subclasses supply isInputValid and buildBookmark, and save() calls both of them.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.opera.android.bookmarks.SimpleBookmark;

public abstract class BookmarkEditFragment extends BaseDialogFragment2 {

	protected final BookmarkService bookmarkModel = ServiceLocator.getBookmarkService();
	/**
	 * Null means the fragment is creating a new entry (see isNewItem). It is set only in onCreate,
	 * from the "bookmark-id" argument.
	 */
	BookmarkEntry bookmark;
	/**
	 * Never null after onCreate, because it falls back to the model root; updateParentButton
	 * relies on this.
	 */
	BookmarkFolder parentFolder;
	
	private EditText titleInput;
	private Button parentFolderButton;
	private View cancelButton;
	private View saveButton;

	private final int layoutRes;
	private final TextWatcher titleWatcher = new InputChangeWatcher(this);

	protected BookmarkEditFragment(int layoutRes) {
		super(LayoutIds.input_dialog_fragment_container, 0);
		this.layoutRes = layoutRes;
	}

	/**
	 * An unsorted-folder entry is stored as a parcelled snapshot, not by id. onCreate then finds
	 * no id, so the fragment treats it as new and onViewCreated fills the fields from the
	 * snapshot.
	 */
	static BookmarkEditFragment newInstance(BookmarkEntry bookmarkBase, BookmarkFolder parentFolder, BookmarkEditFragment fragment) {
		Bundle arguments = new Bundle();
        if(bookmarkBase != null) {
            if(!BookmarkHelper.isUnsortedFolder(bookmarkBase)) {
              arguments.putLong("bookmark-id", bookmarkBase.getId());
            } else {
                arguments.putParcelable("bookmark", SimpleBookmark.fromBookmark(bookmarkBase));
            }
        }
        if(parentFolder != null)
            arguments.putLong("bookmark-parent", parentFolder.getId());
		fragment.setArguments(arguments);
		return fragment;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // -1 marks an absent id. When an id is present, "bookmark-parent" is ignored and the
        // parent comes from the bookmark. If the id finds nothing, the bookmark stays null and the
        // parent falls back to the root.
        long bookmarkId = arguments.getLong("bookmark-id", -1L);
        if(bookmarkId != -1L) {
            bookmark = bookmarkModel.findById(bookmarkId);
            if(bookmark != null)
                parentFolder = bookmark.getParent();
        } else {
            long parentId = arguments.getLong("bookmark-parent", -1L);
            if(parentId != -1L)
                parentFolder = (BookmarkFolder)bookmarkModel.findById(parentId);
        }
        // Covers three cases: no arguments, an unknown id, or an entry without a parent.
        if(parentFolder == null)
            parentFolder = bookmarkModel.getRoot();        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View body = super.onCreateView(inflater, container, savedInstanceState);
		// The subclass layout must contain every id looked up below, or findViewById returns null
		// and the calls after it fail.
		inflater.inflate(layoutRes, this.contentContainer);
		titleInput = (EditText) this.contentContainer.findViewById(ResourceIds.bookmark_title);
		if(!isNewItem())
			titleInput.setText(bookmark.getTitle());
		titleInput.addTextChangedListener(getTitleWatcher());
		
		View otherInputs = this.contentContainer.findViewById(ResourceIds.bookmark_parent_folder_inputs);
		parentFolderButton = (Button) this.contentContainer.findViewById(ResourceIds.bookmark_parent_folder);
		updateParentButton();
		parentFolderButton.setOnClickListener(new ParentButtonClickListener(this));
		// The parent-folder controls are shown only when editing an existing entry.
		otherInputs.setVisibility(isNewItem() ? View.GONE : View.VISIBLE);
		
		cancelButton = this.contentContainer.findViewById(ResourceIds.bookmark_cancel);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		
		saveButton = this.contentContainer.findViewById(ResourceIds.bookmark_save);
		saveButton.setOnClickListener(new SaveClickListener(this));
		
		return body;
    }
    
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Fills from the snapshot only on first creation, so text restored from saved state is not
		// overwritten.
		if(savedInstanceState == null) {
			Parcelable bookmarkBase = getArguments().getParcelable("bookmark");
			if(bookmarkBase instanceof BookmarkEntry) 
				fillFields((BookmarkEntry)bookmarkBase);
		}
		
		if(isNewItem()) 
			ViewUtils.showKeyboard(titleInput);
		
		// Runs after the fields are filled, so the save button reflects their final content.
		updateSaveButton();
		
	}
    
	protected void fillFields(BookmarkEntry bookmarkBase) {
		titleInput.setText(bookmarkBase.getTitle());
	}

	/**
	 * Returns true only when the input is valid; SaveClickListener closes the dialog only then.
	 * The current `bookmark` (null when new) is passed to buildBookmark as the base entry.
	 */
	boolean save() {
		beforeSave();
		if(isInputValid()) {
			BookmarkEntry newBookmarkBase = buildBookmark(titleInput.getText().toString(), bookmark);
			if(isNewItem())
                bookmarkModel.findChild(newBookmarkBase, parentFolder);
			else 
                bookmarkModel.moveItem(newBookmarkBase, parentFolder);
				
			return true;
		}
		return false;
	}
	
	/**
	 * Hook that subclasses can override; it runs before validation on every save attempt.
	 */
	protected void beforeSave() {}

	/**
	 * Valid only after onCreateView, which assigns saveButton.
	 */
	protected final void updateSaveButton() {
		saveButton.setEnabled(isInputValid());
	}

	protected final TextWatcher getTitleWatcher() {
		return titleWatcher;
	}

	private void updateParentButton() {
		// A folder that is the user root shows the generic dialog title instead of its own title.
		if(!parentFolder.isUserRoot())
			parentFolderButton.setText(BookmarkHelper.getTitle(parentFolder));
		else parentFolderButton.setText(ResourceIds2.bookmarks_dialog_title);
	}

	protected final boolean isNewItem() {
		return bookmark == null;
	}

	protected BookmarkEntry getBookmark() {
		return bookmark;
	}

	protected EditText getTitleInput() {
		return titleInput;
	}

	/**
	 * Compares by identity, so the button is relabelled only when a different folder object is
	 * chosen.
	 */
	void setParentFolder(BookmarkFolder parent) {
		if(parentFolder != parent) {
			parentFolder = parent;
			updateParentButton();
		}
	}

	protected abstract boolean isInputValid();

	protected abstract BookmarkEntry buildBookmark(String s, BookmarkEntry bookmarkBase);
}
