/*
 * Callback with a single method for reacting to an accept click.
 */
package unnamed;

public interface AcceptListener {

    public void onAcceptClicked();

}
