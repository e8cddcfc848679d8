/*
 * Treats any console message that contains "Uncaught" as a failed render of the current item, and
 * returns true so the message counts as handled.
 */
package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class ConsoleChromeClient extends WebChromeClient
{
    final ArticleRenderer owner;

    ConsoleChromeClient(final ArticleRenderer owner) {
        this.owner = owner;
    }

    @Override
    public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
        if (consoleMessage.message().indexOf("Uncaught") != -1) {
            this.owner.fail();
        }
        return true;
    }
}
