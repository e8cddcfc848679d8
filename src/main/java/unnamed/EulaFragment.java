/*
 * Shows an HTML text resource with a back button and an optional accept button. The resource id
 * and the accept flag travel in the arguments bundle and are written back in onSaveInstanceState,
 * so onCreate reads the saved bundle first and falls back to the arguments. Back pops the fragment
 * back stack, and accept calls the host activity's AcceptListener.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;

public class EulaFragment extends Fragment implements View.OnClickListener {

    /**
     * These keys must match across newInstance, onCreate and onSaveInstanceState, or the values
     * read back as 0 and false.
     */
    private static String textIdKey = "textId";
    private static String showAcceptButtonKey = "showAcceptButton";

    private int textId;
    private boolean showAcceptButton;

    public static EulaFragment newInstance(
                int textId,
                boolean showAcceptButton) {
        Bundle args = new Bundle();
        args.putInt(textIdKey, textId);
        args.putBoolean(showAcceptButtonKey, showAcceptButton);

        EulaFragment fragment = new EulaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = savedInstanceState;
        if (args == null) {
            args = getArguments();
            assert args != null;
        }
        textId = args.getInt(textIdKey);
        showAcceptButton = args.getBoolean(showAcceptButtonKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Bundle args = savedInstanceState;
        if (args == null) {
            args = getArguments();
            assert args != null;
        }

        View view = inflater.inflate(LayoutIds.opera_start_eula_fragment, container, false);

        view.findViewById(ResourceIds.back_button).setOnClickListener(this);

        // Without the flag the accept button is removed from the layout (GONE), not just hidden,
        // so it takes no space.
        if (showAcceptButton) {
            view.findViewById(ResourceIds.accept_button).setOnClickListener(this);
        } else {
            view.findViewById(ResourceIds.accept_button).setVisibility(View.GONE);
        }

        TextView textView = (TextView) view.findViewById(ResourceIds.eula);
        try {
            InputStream stream = getResources().openRawResource(textId);
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            // The text is parsed as HTML with no image getter or tag handler; LinkMovementMethod
            // then makes its anchors tappable.
            textView.setText(Html.fromHtml(new String(buffer),
                    null,
                    null));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            // The text stays empty if the resource cannot be read.
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(textIdKey, textId);
        outState.putBoolean(showAcceptButtonKey, showAcceptButton);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.back_button) {
            // Returns to whatever the back stack held before, such as the fragment BusSubscriber
            // replaced.
            getFragmentManager().popBackStack();
        } else if (id == ResourceIds.accept_button) {
            // With assertions off, a host that is not an AcceptListener fails at the cast with
            // ClassCastException.
            assert getActivity() instanceof AcceptListener;
            AcceptListener listener = (AcceptListener) getActivity();
            listener.onAcceptClicked();
        }
    }
}
