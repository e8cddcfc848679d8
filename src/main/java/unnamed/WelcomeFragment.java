/*
 * Builds the welcome page: a title with the app name and an info text whose placeholder token
 * becomes a colored clickable link. The continue button calls the host's ContinueListener, which
 * BaseStartActivity answers by accepting the EULA and proceeding.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class WelcomeFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.start_welcome_fragment, container, false);
        view.findViewById(ResourceIds.continue_button).setOnClickListener(this);
        populateViews(view);
        return view;
    }

    public static void populateViews(View view) {
        String welcomeTitle = view.getResources().getString(ResourceIds2.generic_welcome,
                view.getResources().getString(ResourceIds2.app_name_title));
        TextView welcomeText = (TextView) view.findViewById(ResourceIds.welcome_text);
        welcomeText.setText(welcomeTitle);

        String infoText = new String(view.getResources().getString(ResourceIds2.start_info));
        String eulaLinkButtonText = view.getResources()
                .getString(ResourceIds2.start_info_eula_link_button);
        // Taken before replace(): with a single token, the text before it is unchanged, so the
        // offset is where the link text lands. For example, "Read _EULA_LINK_ now" gives 5, and
        // link text EULA then spans 5 to 9 in "Read EULA now". A missing token gives -1, which is
        // an invalid span start.
        int eulaLinkOffset = infoText.lastIndexOf("_EULA_LINK_");
        infoText = infoText.replace("_EULA_LINK_", eulaLinkButtonText);

        SpannableStringBuilder ssb = new SpannableStringBuilder(infoText);
        int eulaLinkColor = view.getResources().getColor(
                ColorResources.opera_start_eula_link_text_color);
        // INCLUSIVE_EXCLUSIVE lets text inserted at the link's start join the span, but not text
        // inserted at its end.
        ssb.setSpan(new ClickableLink(eulaLinkColor),
                eulaLinkOffset,
                eulaLinkOffset + eulaLinkButtonText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        TextView infoTextView = (TextView) view.findViewById(ResourceIds.info_text);
        infoTextView.setText(ssb, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod routes taps to the clickable span.
        infoTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceIds.continue_button) {
            assert getActivity() instanceof ContinueListener;
            ContinueListener continueListener = (ContinueListener) getActivity();
            continueListener.onContinue();
        }
    }

}
