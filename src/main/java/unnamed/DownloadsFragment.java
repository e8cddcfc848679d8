/*
 * Fragment showing the downloads screen inside an action-bar layout that the constructor builds
 * with a title action and a dropdown menu. onCreateView inflates the list, registers
 * downloadActions on the event bus, applies an initial selection, and wires list dividers, the
 * undo controller and the row click handler. onDestroyView reverses the registration and dismisses
 * the undo controller. Back presses and title taps close the screen by popping the back stack, but
 * a dropdown that is showing is dismissed first.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ListView;

import com.opera.android.downloads.DownloadsView;

public class DownloadsFragment extends Fragment implements android.view.View.OnClickListener, Dismissable {

    /**
     * Must be set through setCallback before the fragment is attached; onAttach and onDetach
     * report to it.
     */
    private PageListener callback;
    private final DownloadActionsListener downloadActions;
    private final DropdownMenu toolbar;
    private final ActionBarBuilder dialogFragment;
    final TransitionHelper transitionHelper = new TransitionHelper();
    /**
     * Null before onCreateView and after onDestroyView; selectItem checks for that.
     */
    DownloadsView downloadsView;
    private ListDividers listHelper;
    UndoController selectionTracker;

    public static boolean hasDownloadsList(Activity activity)
    {
        return activity.findViewById(ResourceIds.downloads_list_view) != null;
    }

    public void setCallback(PageListener listener)
    {
        callback = listener;
    }

    public static DownloadsFragment newInstance(int position)
    {
        DownloadsFragment fragment = new DownloadsFragment();
        putSelectedIndex(position, fragment);
        return fragment;
    }

    static void putSelectedIndex(int position, Fragment fragment)
    {
        // An existing arguments bundle is updated in place, and setArguments is called only for a
        // new one, so a fragment that already has arguments keeps the same Bundle.
        Bundle arguments = fragment.getArguments();
        Bundle bundle = arguments;
        if(bundle == null)
            bundle = new Bundle();
        bundle.putInt("download_to_select_index", position);
        if(bundle != arguments)
            fragment.setArguments(bundle);
    }

    public DownloadsFragment()
    {
        // Built once per instance, before any view exists; onCreateView later creates the view
        // from it.
        dialogFragment = ActionBarBuilder.create(this, LayoutIds.dialog_fragment_container).withAction(ResourceIds2.downloads_title, this).withDropdown(new DownloadsViewFactory(this), new DownloadsViewSpec());
        toolbar = (DropdownMenu)dialogFragment.getActionBar().getMenu();
        downloadActions = new DownloadActionsListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = dialogFragment.createView(inflater, container, savedInstanceState);
        ViewGroup container2 = (ViewGroup)view.findViewById(ResourceIds.container);
        downloadsView = transitionHelper.inflateView(inflater, null);
        container2.addView(downloadsView);
        // Registered here and unregistered in onDestroyView(), so each view creation must be matched by that
        // teardown.
        EventBus.register(downloadActions);
        container2.addView(toolbar.getView());
        // Saved state takes precedence over the arguments; getInt yields 0 when the key is absent,
        // so position 0 is selected in that case.
        Bundle args = savedInstanceState;
        if(args == null)
            args = getArguments();
        if(args != null)
        {
            int selectedPos = args.getInt("download_to_select_index");
            selectItem(selectedPos);
        }
        ListView listView = downloadsView.getListView();
        listHelper = ListDividers.create(listView, new ListItemClickHandler(this));
        listHelper.attach(listView);
        // The undo controller gets the deletion callback, which removes downloads from the
        // registry when the controller reports them deleted.
        selectionTracker = UndoController.of(getActivity(), new DownloadSelectionCallback(this), downloadsView.getAdapter());
        downloadsView.getAdapter().setClickListener(new ListItemSelectionHandler(this));
        return view;
    }

    void selectItem(int position)
    {
        if(downloadsView != null)
        {
            DownloadsAdapter adapter = downloadsView.getAdapter();
            // Out-of-range positions are ignored, including a negative one or any position in an
            // empty list.
            if(position >= 0 && position < adapter.getCount())
                downloadsView.getListView().setSelection(position);
        }
    }

    @Override
    public void onDestroyView()
    {
        EventBus.unregister(downloadActions);
        // Clearing the field turns later selectItem calls into no-ops until a new view is created.
        downloadsView = null;
        selectionTracker.dismiss();
        super.onDestroyView();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
    {
        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
        return AnimationHelper.prepareAnimation(getActivity(), animation, transit, enter, nextAnim);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // This is only an assert; with assertions off, a missing callback fails at the call.
        assert callback != null;
        callback.onAttach(this);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        assert callback != null;
        callback.onDetach(this);
    }

    @Override
    public void onClick(View view)
    {
        if(view.getId() == ResourceIds.actionbar_title)
            closeDownloads();
    }

    @Override
    public void onBackPressed()
    {
        navigateBack();
    }

    @Override
    public void onDismiss()
    {
        toolbar.toggle();
    }

    public void navigateBack()
    {
        // The first back press only closes a dropdown that is showing; the next one closes the
        // screen.
        if(!toolbar.dismissIfShowing())
            closeDownloads();
    }

    private void closeDownloads()
    {
        // listHelper is null if no view was created; the back stack is popped immediately either
        // way.
        if(listHelper != null)
            listHelper.finish();
        getFragmentManager().popBackStackImmediate();
    }


}
