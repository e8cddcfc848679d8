/*
 * Lets WelcomeFragment's continue button call into its host; BaseStartActivity implements it by
 * accepting the EULA.
 */
package unnamed;

public interface ContinueListener {

    public void onContinue();

}
