package unnamed;

import java.util.List;

/**
 * MediaNotifier treats a null from getTabById as "no tab".
 */
public interface TabManager
{
    List getTabs();
    TabInterface getTabById(int id);
    void suspendTab(TabInterface tab);
    void resumeTab(TabInterface tab);
    TabInterface getCurrentTab();
    int getTabCount();
    void setTopOverScroll(int height);
    void setBottomOverScroll(int height);
    void setOverScroll(float height, float snapThreshold);
    String hashUrl(String title);
    android.app.Activity getHostActivity();
}
