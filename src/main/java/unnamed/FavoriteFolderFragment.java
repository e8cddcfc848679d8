/*
 * Shows one favorites folder as a popup fragment with an editable title above a grid of the
 * folder's children. The folder id is read from the arguments or the saved state under entry_id,
 * and the folder is looked up under the root folder when the view is built. Between onStart and
 * onStop, FolderGridListener starts drags from grid items on one session, FolderDragListener
 * watches the popup content, and FolderDragDelegate passes grid drags to the shared scroll helper.
 * Between onAttach and onDetach, a FolderEventHandler on the event bus may clear the folder or set
 * editable, then call saveFolderName, which writes the title and pops the back stack.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.belveza.dragarea.DragArea;
import com.opera.android.custom_views.ObservableScrollView;
import com.opera.android.favorites.FavoriteGridView;

public class FavoriteFolderFragment extends Fragment implements TextView.OnEditorActionListener {
    /**
     * FolderEventHandler sets this to null when the folder is removed, and saveFolderName checks
     * for that before it writes the title.
     */
    FavoriteFolder folder;
    /**
     * This is the session over the popup content, and FolderGridListener starts its drags on it,
     * so it is usable only between onStart and onStop.
     */
    DragSession dragController;
    /**
     * It is shared with FolderDragDelegate, which forwards every grid drag callback to it.
     */
    FavoritesScrollController scrollHelper;
    private FavoriteGridView gridView;
    private DragSession folderDragController;
    private FolderEventHandler eventHandler;
    /**
     * It chooses the exit animation in onCreateAnimation, and FolderEventHandler overwrites it
     * from a FlagHolder event.
     */
    boolean editable;

    public FavoriteFolderFragment() {
        this.editable = true;
    }

    public static FavoriteFolderFragment newInstance(long folderId) {
        FavoriteFolderFragment fragment = new FavoriteFolderFragment();
        Bundle args = new Bundle();
        // The key must match the one read when the view is built and the one written in onSaveInstanceState.
        args.putLong("entry_id", folderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.favorite_folder_fragment, root, false);
        // Saved state wins over the arguments, so a recreated fragment reopens the folder it last
        // showed. Both hold the id under entry_id.
        Bundle data = savedInstanceState == null ? this.getArguments() : savedInstanceState;
        FavoritesAdapter adapter;
        SavedPageManager manager = SavedPageManager.getInstance();
        FavoriteFolder _folder = manager.getRootFolder();
        // The result must be a FavoriteFolder and must not be null, since its title is read below
        // without a check.
        this.folder = (FavoriteFolder)_folder.findById(data.getLong("entry_id"));
        adapter = new FavoritesAdapter(this.getActivity(), this.folder);
        this.gridView = (FavoriteGridView)view.findViewById(ResourceIds.folder_grid);
        this.gridView.setAdapter(adapter);
        EditText edit = (EditText)view.findViewById(ResourceIds.folder_name);
        edit.setText(this.folder.getTitle());
        // The title can be edited only when canExpand() is true for this folder.
        edit.setEnabled(this.folder.canExpand());
        edit.setOnEditorActionListener(this);
        ObservableScrollView scrollView = (ObservableScrollView)view.findViewById(ResourceIds.scroll_view);
        this.scrollHelper = new FavoritesScrollController(this.gridView, scrollView);
        TextView folderName = (TextView)view.findViewById(ResourceIds.folder_name);
        float gridFolderTitleSize = view.getResources().getDimension(TabletResources.resolveTabletDimen(DimensionResources.grid_folder_title_size));
        // Unit 0 means pixels, which matches getDimension(), since that already returns pixels.
        folderName.setTextSize(0, gridFolderTitleSize);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the helper also drops it as the scroll view's scroll listener. After that, the
        // adapter is detached from the grid.
        this.scrollHelper.reset();
        this.gridView = (FavoriteGridView)this.getView().findViewById(ResourceIds.folder_grid);
        this.gridView.setAdapter(null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The open event and the handler registration pair with the close event and the
        // unregistration in onDetach().
        EventBus.post(new FolderOpenedEvent());
        this.eventHandler = new FolderEventHandler(this);
        EventBus.register(this.eventHandler);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.post(new FolderClosedEvent());
        EventBus.unregister(this.eventHandler);
        this.eventHandler = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so gridView is already set here.
        this.gridView.setColumnWidth(SavedPageManager.getInstance().getItemWidth());

    }

    @Override
    public void onStart() {
        super.onStart();
        View contentView = this.getView().findViewById(ResourceIds.popup_content);
        DragArea dragArea = (DragArea)this.getView().getRootView().findViewById(ResourceIds.drag_area);
        // Two sessions are created. One covers the popup content and saves the title when a
        // removable item leaves it; the other covers the grid and feeds the scroll helper. onStop()
        // releases both.
        this.dragController = DragSession.create(contentView, dragArea);
        this.gridView.setGridListener(new FolderGridListener(this));
        this.dragController.setEventListener(new FolderDragListener(this));
        this.folderDragController = DragSession.create(this.gridView, dragArea);
        this.folderDragController.setEventListener(new FolderDragDelegate(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // The grid listener is cleared before the sessions are released, because
        // FolderGridListener starts drags on dragController, which is set to null just after.
        this.gridView.setGridListener(null);
        this.dragController.release();
        this.dragController = null;
        this.folderDragController.release();
        this.folderDragController = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("entry_id", this.folder.getId());
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Any editor action, whatever its id, writes the title at once. Returning true consumes
        // the action.
        this.folder.setTitle(view.getText().toString());
        SoftInputMode.hideKeyboard(view);
        return true;
    }

    final void saveFolderName() {
        // Nothing runs while the fragment is being removed. A null folder means it was removed: the
        // title is then not written, but the keyboard call and popBackStack() still run.
        if (!this.isRemoving()) {
            // With no view there is no title field to read, so only the back stack is popped.
            if (this.getView() != null) {
                EditText folderName = (EditText)this.getView().findViewById(ResourceIds.folder_name);
                if (this.folder != null) {
                    this.folder.setTitle(folderName.getText().toString());
                }

                SoftInputMode.hideKeyboard(folderName);
            }

            this.getFragmentManager().popBackStack();
        }

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;
        // FolderEventHandler copies a FlagHolder flag into editable just before saveFolderName
        // pops the back stack, so that flag decides which exit animation plays.
        if (!enter && !this.editable) {
            // Leave instantly instead of playing the exit animation.
            ScaleAnimation zeroAnimation = new ScaleAnimation(0.0F, 0.0F, 0.0F, 0.0F);
            animation = zeroAnimation;
            zeroAnimation.setDuration(0L);
        } else {
            animation = super.onCreateAnimation(transit, enter, nextAnim);
        }

        return animation;
    }
}
