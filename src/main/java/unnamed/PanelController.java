package unnamed;

/**
 * Lifecycle hooks for a panel attached to a web tab.
 */
public interface PanelController extends WebTabDelegate
{

    void onBegin();


    void setEnabled(boolean enabled);


    void setVisible2(boolean visible);


    void onShow();


    void onHide2();
}
