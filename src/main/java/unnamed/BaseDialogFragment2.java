/*
 * Base fragment for dialogs built around an action bar. The constructor has ActionBarBuilder
 * create the bar and register this fragment as its click listener. onCreateView inflates through
 * the builder and finds the content container, and onDestroyView tears the view down and hides the
 * keyboard. Attach and detach are reported to a PageListener, which is either one set beforehand
 * or the host activity. A title click and the back key both end in closeDialog, which pops the
 * back stack.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.getgamebeta.browser.R;

public abstract class BaseDialogFragment2
        extends Fragment
        implements View.OnClickListener,
        Dismissable {
    protected final ActionBarBuilder delegate;
    protected final ActionBarHolder controller;

    protected View rootView;
    protected ViewGroup contentContainer;

    private PageListener listener;

    protected BaseDialogFragment2() {
        this(0);
    }

    protected BaseDialogFragment2(int actionId) {
        this(R.layout.dialog_fragment_container, actionId);
    }

    protected BaseDialogFragment2(int containerId, int actionId) {
        // The builder and bar are made in the constructor, so they exist before attach and before
        // any view is created.
        delegate = ActionBarBuilder.create(this, containerId);
        delegate.withAction(actionId, this);
        controller = delegate.getActionBar();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A listener given through setListener before attach takes precedence. Only otherwise is
        // the activity used, and only if it implements PageListener.
        if (listener == null && activity instanceof PageListener) {
            listener = (PageListener) activity;
        }
        // Precondition: a listener must exist here. With assertions disabled, a missing one ends
        // in a NullPointerException on the next line.
        assert listener != null;
        listener.onAttach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        rootView = delegate.createView(inflater, parent, state);
        // Subclasses put their content into the view with id container inside the builder's
        // layout.
        contentContainer = (ViewGroup) rootView.findViewById(R.id.container);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        assert listener != null;
        listener.onDetach(this);
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.actionbar_title) {
            onTitleClick();
        }
    }

    @Override
    public void onDestroyView() {
        delegate.destroyView();
        // The root reference is dropped before the superclass call, and the keyboard is hidden
        // while getActivity still returns the host.
        rootView = null;
        ViewUtils.hideKeyboardFromActivity(getActivity());
        super.onDestroyView();
    }

    protected void onTitleClick() {
        closeDialog();
    }

    @Override
    public final void onBackPressed() {
        // Because this method is final, subclasses change back-key handling by overriding
        // onTitleClick.
        onTitleClick();
    }

    @Override
    public void onDismiss() {
    }

    protected void closeDialog() {
        // popBackStackImmediate runs synchronously, so the pop has happened by the time this
        // returns.
        getFragmentManager().popBackStackImmediate();
    }
}
