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

/**
 * Fragment for one favorite folder: a grid plus an editable title. The folder is found by the id
 * stored under "entry_id".
 */
public class FavoriteFolderFragment extends Fragment implements TextView.OnEditorActionListener {
    FavoriteFolder folder;
    DragSession dragController;
    FavoritesScrollController scrollHelper;
    private FavoriteGridView gridView;
    private DragSession folderDragController;
    private FolderEventHandler eventHandler;
    boolean editable;

    public FavoriteFolderFragment() {
        this.editable = true;
    }

    public static FavoriteFolderFragment newInstance(long folderId) {
        FavoriteFolderFragment fragment = new FavoriteFolderFragment();
        Bundle args = new Bundle();
        // The key must match the one read when the view is built and the one written in e(Bundle).
        args.putLong("entry_id", folderId);
        fragment.g(args);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.favorite_folder_fragment, root, false);
        // Saved state takes precedence over the arguments; both use the "entry_id" key.
        Bundle data = savedInstanceState == null ? this.i() : savedInstanceState;
        FavoritesAdapter adapter;
        FavoritesManager manager = FavoritesManager.getInstance();
        FavoriteFolder _folder = manager.getRootFolder();
        // The id must resolve to a folder under the root; a null lookup fails when the title is
        // read below.
        this.folder = (FavoriteFolder)_folder.findById(data.getLong("entry_id"));
        adapter = new FavoritesAdapter(this.j(), this.folder);
        this.gridView = (FavoriteGridView)view.findViewById(ResourceIds.folder_grid);
        this.gridView.setAdapter(adapter);
        EditText edit = (EditText)view.findViewById(ResourceIds.folder_name);
        edit.setText(this.folder.getTitle());
        // The title can be edited only for folders whose canExpand() holds.
        edit.setEnabled(this.folder.canExpand());
        edit.setOnEditorActionListener(this);
        ObservableScrollView scrollView = (ObservableScrollView)view.findViewById(ResourceIds.scroll_view);
        this.scrollHelper = new FavoritesScrollController(this.gridView, scrollView);
        TextView folderName = (TextView)view.findViewById(ResourceIds.folder_name);
        float gridFolderTitleSize = view.getResources().getDimension(TabletResources.resolveTabletDimen(DimensionResources.grid_folder_title_size));
        // Unit 0 is pixels, which matches getDimension, since it returns pixels.
        folderName.setTextSize(0, gridFolderTitleSize);

        return view;
    }

    @Override
    public void g() {
        super.g();
        // Resetting the scroll helper also clears the scroll view's listener, and then the adapter
        // is detached from the grid.
        this.scrollHelper.reset();
        this.gridView = (FavoriteGridView)this.r().findViewById(ResourceIds.folder_grid);
        this.gridView.setAdapter(null);
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        // The open event and the handler registration pair with the close event and the
        // unregistration in d().
        EventBus.post(new FolderOpenedEvent());
        this.eventHandler = new FolderEventHandler(this);
        EventBus.register(this.eventHandler);
    }

    @Override
    public void d() {
        super.d();
        EventBus.post(new FolderClosedEvent());
        EventBus.unregister(this.eventHandler);
        this.eventHandler = null;
    }

    @Override
    public void d(Bundle savedInstanceState) {

        super.d(savedInstanceState);
        // gridView is assigned while the view is built, so it is already set when this runs.
        this.gridView.setColumnWidth(FavoritesManager.getInstance().getItemWidth());

    }

    @Override
    public void s() {
        super.s();
        View contentView = this.r().findViewById(ResourceIds.popup_content);
        DragArea dragArea = (DragArea)this.r().getRootView().findViewById(ResourceIds.drag_area);
        // Two sessions are created. One covers the popup content and saves the title when a
        // removable item leaves it; the other covers the grid and feeds the scroll helper. t()
        // releases both.
        this.dragController = DragSession.create(contentView, dragArea);
        this.gridView.setGridListener(new FolderGridListener(this));
        this.dragController.setEventListener(new FolderDragListener(this));
        this.folderDragController = DragSession.create(this.gridView, dragArea);
        this.folderDragController.setEventListener(new FolderDragDelegate(this));
    }

    @Override
    public void t() {
        super.t();
        this.gridView.setGridListener(null);
        this.dragController.release();
        this.dragController = null;
        this.folderDragController.release();
        this.folderDragController = null;
    }

    @Override
    public void e(Bundle outState) {
        super.e(outState);
        outState.putLong("entry_id", this.folder.getId());
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Any editor action saves the title and is reported as handled.
        this.folder.setTitle(view.getText().toString());
        SoftInputMode.showKeyboard(view);
        return true;
    }

    final void saveFolderName() {
        // Nothing runs when o() is true. A null folder means it was removed: the title is then not
        // written, but the keyboard call and l().c() still run.
        if (!this.o()) {
            if (this.r() != null) {
                EditText folderName = (EditText)this.r().findViewById(ResourceIds.folder_name);
                if (this.folder != null) {
                    this.folder.setTitle(folderName.getText().toString());
                }

                SoftInputMode.showKeyboard(folderName);
            }

            this.l().c();
        }

    }

    @Override
    public Animation a(int transit, boolean enter, int nextAnim) {
        Animation animation;
        // The fragment leaves at once when a rename event has cleared editable.
        if (!enter && !this.editable) {
            // Leave instantly instead of playing the exit animation.
            ScaleAnimation zeroAnimation = new ScaleAnimation(0.0F, 0.0F, 0.0F, 0.0F);
            animation = zeroAnimation;
            zeroAnimation.setDuration(0L);
        } else {
            animation = super.a(transit, enter, nextAnim);
        }

        return animation;
    }
}
