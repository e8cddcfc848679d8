package unnamed;

import com.opera.android.browser.FastScrollButton;

/**
 * Resets the button direction only when the animation ended without ever starting. It always
 * releases id on end.
 */
public class FastScrollAnimationListener implements AnimatorCallback
{
    private boolean started;
    final FastScrollButton button;
    final long id;

    public FastScrollAnimationListener(FastScrollButton button, long id)
    {
        this.button = button;
        this.id = id;
    }

    @Override
    public void onAnimationCancel(lc animation)
    {
    }

    @Override
    public void onAnimationEnd(lc animation)
    {
        if (!started) {
            FastScrollButton.applyDirection(button, ScrollDirection.NONE);
        }
        // Runs even when started is false, so the id is released either way.
        CollectionUtils.removeById(id);
    }

    @Override
    public void onAnimationRepeat(lc animation)
    {
    }

    @Override
    public void onAnimationStart(lc animation)
    {
        started = true;
    }
}
