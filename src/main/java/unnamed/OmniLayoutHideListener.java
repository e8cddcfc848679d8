package unnamed;

import android.view.View;

import com.opera.android.ActionBar.OmniLayout;

public class OmniLayoutHideListener extends AnimatorListenerAdapter {
    final OmniLayout layout;
    final boolean hideIcon;
    final View view;

    public OmniLayoutHideListener(OmniLayout layout, boolean hideIcon, View view) {
        this.layout = layout;
        this.hideIcon = hideIcon;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The menu button is removed only when hideIcon is set. Animation state and transition are
        // reset in every case.
        if (hideIcon) {
            OmniLayout.getLeftContainer(layout).findViewById(R.id.opera_menu_button)
                    .setVisibility(View.GONE);
        }
        ViewUtils.clearAnimationState(view);
        OmniLayout.resetTransition(layout);
    }
}
