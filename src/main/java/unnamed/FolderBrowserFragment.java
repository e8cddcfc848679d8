/*
 * Abstract fragment for walking a folder tree, picking a folder or creating a new one. Subclasses
 * supply the root, path lookup, adapter, name check and entry creation. openFolder resolves the
 * start folder and builds the adapter. Each later step (row click, going up, creating a folder)
 * sets currentFolder and then calls refreshUi to sync the title, list and buttons. Selecting
 * reports currentFolder to the selection listener, and every exit pops the fragment manager back
 * stack. The host activity must implement PageListener and is told on attach and detach.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.opera.android.custom_views.DialogContainer;

public abstract class FolderBrowserFragment extends BaseDialogFragment
    implements android.view.View.OnClickListener, android.widget.AdapterView.OnItemClickListener, Validatable, Dismissable {

    /**
     * Set in onCreateView. Dialogs and the dismiss listener take their context from it.
     */
    View rootView;
    /**
     * Must be set before the select button is used. The adapter also asks it, when non-null, which
     * rows to enable.
     */
    FolderSelectionListener selectionListener;
    FolderListAdapter adapter;
    protected final String tag = getClass().getSimpleName();
    /**
     * Routes both the title action and the add-folder menu button to onClick. refreshUi later
     * reuses its title and menu views.
     */
    private final ActionBarBuilder actionBarBuilder = ActionBarBuilder.create(this, LayoutIds.folder_browser).withAction(0, this, true).withMenu(DrawableResources.add_folder_button, this);
    /**
     * Folder being shown. It is non-null after openFolder and is what onSaveInstanceState stores
     * under "folder".
     */
    private FolderEntry currentFolder;
    private ListView listView;
    private Button selectButton;
    /**
     * Captured on the first attach only and reused on later attaches.
     */
    private PageListener host;

    public FolderBrowserFragment() {
    }

    /**
     * A null path is stored as empty via nullToEmpty. The button title is stored only when
     * nonzero, so onCreateView falls back to the default title otherwise.
     */
    private static void putArguments(FolderBrowserFragment folderbrowserfragment, String s, int i) {
        Bundle bundle = new Bundle();
        bundle.putString("folder", TextHelper.nullToEmpty(s));
        if (i != 0)
            bundle.putInt("ok-button-title", i);
        folderbrowserfragment.setArguments(bundle);
    }

    /**
     * Uses the default select-button title.
     */
    protected static FolderBrowserFragment configure(FolderBrowserFragment folderbrowserfragment, String s) {
        return configure(folderbrowserfragment, s, ResourceIds2.folder_chooser_select_folder_button);
    }

    protected static FolderBrowserFragment configure(FolderBrowserFragment folderbrowserfragment, String s, int i) {
        putArguments(folderbrowserfragment, s, i);
        // Posts a transaction config on the event bus so the fragment gets shown. The mode is one
        // of two values chosen by tablet or phone layout.
        EventBus.post(FragmentTransactionConfig.createWithMode(folderbrowserfragment, DisplayInfo.isTabletLayout() ? 4099 : 4097));
        return folderbrowserfragment;
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        rootView = actionBarBuilder.createView(layoutinflater, viewgroup, bundle);
        // Saved state wins over arguments, so after recreation the last shown folder reopens.
        if (bundle == null)
            bundle = getArguments();
        assert bundle != null;
        // On phones, taps on the root view reach onClick. On tablets, openFolder sets the dialog
        // container's listener instead.
        if (!DisplayInfo.isTabletLayout())
            rootView.setOnClickListener(this);
        rootView.findViewById(ResourceIds.folder_browser_content).setOnClickListener(this);
        listView = (ListView) rootView.findViewById(ResourceIds.folder_list_view);
        listView.setOnItemClickListener(this);
        rootView.findViewById(ResourceIds.folder_browser_cancel).setOnClickListener(this);
        selectButton = (Button) rootView.findViewById(ResourceIds.folder_browser_select_folder);
        selectButton.setOnClickListener(this);
        selectButton.setText(bundle.getInt("ok-button-title", ResourceIds2.folder_chooser_select_folder_button));
        // Must come after listView and selectButton are looked up, because openFolder and
        // refreshUi use both.
        openFolder(bundle.getString("folder"));
        return rootView;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only an activity implementing PageListener can become the host.
        if (host == null && (activity instanceof PageListener))
            host = (PageListener) activity;
        assert host != null;
        host.onAttach(this);
    }

    public void onDetach() {
        super.onDetach();
        assert host != null;
        host.onDetach(this);
    }

    public void onBackPressed() {
        dismissFolderBrowser();
    }

    public void onDismiss() {
    }

    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Read back by onCreateView after recreation.
        bundle.putString("folder", currentFolder.getPath());
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Rows disabled by FolderListAdapter.isEnabledItem are ignored.
        if (view.isEnabled()) {
            FolderEntry folderentry = adapter.getEntryAt(i);
            // Navigates into the clicked folder. refreshUi rebinds the existing adapter rather
            // than creating a new one.
            currentFolder = folderentry;
            assert folderentry.isSpecial();
            assert currentFolder.isFolder();
            assert currentFolder.isSelectable();
            refreshUi();
        }
    }

    /**
     * One handler for every clickable view, dispatched by id. The menu button opens the create
     * dialog and the title goes up a level. The select button reports the folder and then closes.
     * The container and cancel button just close.
     */
    public void onClick(View view) {
        int i = view.getId();
        if (i == ResourceIds.actionbar_menu_button)
            showCreateFolderDialog();
        else if (i == ResourceIds.actionbar_title)
            goUp();
        else if (i == ResourceIds.folder_browser_container)
            dismissFolderBrowser();
        else if (i == ResourceIds.folder_browser_select_folder) {
            notifySelected(currentFolder);
            dismissFolderBrowser();
        } else
        if (i == ResourceIds.folder_browser_cancel)
            dismissFolderBrowser();
    }

    private void notifySelected(FolderEntry folderentry) {
        assert selectionListener != null;
        selectionListener.onSelect(folderentry);
    }

    public void setSelectionListener(FolderSelectionListener folderselectionlistener) {
        selectionListener = folderselectionlistener;
    }

    /**
     * Pops the back stack synchronously until at most one entry is left, then always reports
     * invalid.
     */
    public boolean isValid() {
        for (FragmentManager stack = getFragmentManager(); stack.getBackStackEntryCount() > 1; stack.popBackStackImmediate()) { }
        return false;
    }

    /**
     * Resolves the path through findFolder. If the entry found is not both special and selectable,
     * it falls back to getRootFolder.
     */
    private void openFolder(String s) {
        currentFolder = findFolder(s);
        // findFolder must return a non-null entry here.
        if (!currentFolder.isSpecial() || !currentFolder.isSelectable())
            currentFolder = getRootFolder();
        assert currentFolder.isSpecial();
        assert currentFolder.isFolder();
        assert currentFolder.isSelectable();
        // The adapter is created only here. Later navigation goes through adapter.setFolder in
        // refreshUi.
        adapter = createAdapter(currentFolder);
        listView.setAdapter(adapter);
        refreshUi();
        if (DisplayInfo.isTabletLayout()) {
            assert rootView instanceof DialogContainer;
            DialogContainer dialogcontainer = (DialogContainer) rootView;
            dialogcontainer.setListener(this);
            dialogcontainer.removeBackground();
        }
        View view = rootView.findViewById(ResourceIds.folder_browser_button_container);
        LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // The bottom margin uses the tablet-resolved dimension resource.
        layoutparams.bottomMargin = rootView.getResources().getDimensionPixelSize(TabletResources.resolveTabletDimen(DimensionResources.folder_browser_button_container_bottom_margin));
        view.setLayoutParams(layoutparams);
    }

    private void dismissFolderBrowser() {
        // Back press, cancel, select and container taps all close through this synchronous pop.
        getFragmentManager().popBackStackImmediate();
    }

    private void showCreateFolderDialog() {
        // Captured so FolderBrowserDismissListener can restore it after applyDefaultMode below
        // changes it.
        AdjustMode previousMode = SoftInputMode.getMode();
        OperaDialog operadialog = new OperaDialog(rootView.getContext());
        EditText edittext = (EditText) LayoutInflater.from(rootView.getContext()).inflate(LayoutIds.folder_name_input, null, false);
        // One listener serves both buttons. It creates the folder only for the positive one.
        CreateFolderClickListener createfolderclicklistener = new CreateFolderClickListener(this, edittext);
        operadialog.setTitle(ResourceIds2.folder_chooser_create_folder_dialog_title);
        operadialog.setPositiveButtonResId(ResourceIds2.ok_button, createfolderclicklistener);
        operadialog.setNegativeButtonResId(ResourceIds2.cancel_button, createfolderclicklistener);
        String s = rootView.getContext().getResources().getString(ResourceIds2.folder_chooser_default_new_folder_name);
        edittext.setText(s);
        // Selects the whole default name so that typing replaces it.
        edittext.setSelection(0, s.length());
        TextWatcher textwatcher = new FolderNameWatcher(this, operadialog);
        edittext.addTextChangedListener(textwatcher);
        operadialog.setCustomView(edittext);
        // Runs the watcher once on the default name so OK starts in the right state. For example,
        // it starts disabled if a listed entry already has that name.
        textwatcher.onTextChanged(s, 0, 0, 0);
        SoftInputMode.applyDefaultMode(((Activity) rootView.getContext()).getWindow());
        operadialog.setOnDismissListener(new FolderBrowserDismissListener(this, previousMode));
        operadialog.show();
    }

    /**
     * Called from the dialog's positive button. A null from createEntry shows a failure toast and
     * leaves currentFolder unchanged. Otherwise the new folder becomes current.
     */
    void createFolder(String s) {
        FolderEntry folderentry = createEntry(s, currentFolder);
        if (folderentry != null) {
            currentFolder = folderentry;
            refreshUi();
        } else {
            Toast.makeText(rootView.getContext(), getResources().getString(ResourceIds2.folder_chooser_create_folder_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing at the root.
     */
    private void goUp() {
        assert currentFolder != null;
        if (!currentFolder.isRoot()) {
            FolderEntry folderentry = currentFolder.getParent();
            assert folderentry != null;
            assert folderentry.isSpecial();
            assert folderentry.isFolder();
            assert folderentry.isSelectable();
            currentFolder = folderentry;
            refreshUi();
        }
    }

    /**
     * At the root, the title is the subclass title with no icon. Below the root, it is the folder
     * name with a back icon. The list is rebound and scrolled to the top. The add-folder and
     * select buttons both follow isConfirmable.
     */
    private void refreshUi() {
        int i = 0;
        String s;
        if (currentFolder.isRoot())
        {
            s = getTitle();
            i = 0;
        } else
        {
            i = DrawableResources.previous_download;
            s = currentFolder.getName();
        }
        TextView textview = actionBarBuilder.getTitleView();
        textview.setText(s);
        textview.setCompoundDrawablesWithIntrinsicBounds(i, 0, 0, 0);
        // Disabling the title at the root means taps on it never reach goUp there.
        textview.setEnabled(i != 0);
        textview.requestLayout();
        adapter.setFolder(currentFolder);
        listView.setSelectionAfterHeaderView();
        boolean flag = currentFolder.isConfirmable();
        actionBarBuilder.getMenuButton().setEnabled(flag);
        selectButton.setEnabled(flag);
    }

    protected abstract String getTitle();

    protected abstract FolderEntry getRootFolder();

    protected abstract FolderListAdapter createAdapter(FolderEntry folderentry);

    /**
     * A null return means creation failed. createFolder then shows a toast.
     */
    protected abstract FolderEntry createEntry(String s, FolderEntry folderentry);

    /**
     * Checked on every keystroke in the create dialog, together with a uniqueness check against
     * listed names.
     */
    protected abstract boolean isValidName(String s);

    protected abstract FolderEntry findFolder(String s);
}
