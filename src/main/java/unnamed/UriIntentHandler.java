/*
 * Turns URLs into intents and launches them in other apps. handleUrl chooses by scheme: mailto
 * becomes a send intent, wtai goes to handleWtai, and anything else is parsed as an intent URI,
 * with callto first rewritten to tel. Every launch goes through launchIntent, which blocks until
 * the launch task has run and then returns whether it launched. handleWtai sends its call case
 * back into handleUrl.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import java.net.URISyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UriIntentHandler
{
    private static boolean launchIntent(final Intent intent,
                                        final boolean presentErrors)
    {
        IntentLaunchTask r = new IntentLaunchTask(intent, presentErrors);
        // runAndWait blocks the caller until the task finishes, so launched is read only after the
        // task has set it.
        TaskRunner.runAndWait(r);
        return r.launched;
    }

    public static boolean handleUrl(String url)
    {
        boolean result = false;
        if (url != null) {
            url = url.trim();
            // The scheme is read from the decoded form, while the intent below is parsed from the
            // trimmed but undecoded string.
            Uri uri = Uri.parse(Uri.decode(url));
            if (uri != null && uri.getScheme() != null) {
                String scheme = uri.getScheme().toLowerCase();
                if ("mailto".equals(scheme)) {
                    result = launchIntent(new Intent(
                                    Intent.ACTION_SENDTO, uri), true);
                } else if ("wtai".equals(scheme)) {
                    result = handleWtai(uri);
                } else {
                    if ("callto".equals(scheme)) {
                        // For example, callto:12345 becomes tel:12345. Only a leading callto: is
                        // replaced, because the pattern is anchored.
                        url = url.replaceAll("^callto:", "tel:");
                    }

                    try {
                        Intent intent = Intent.parseUri(url,
                                Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // The component and, from API 15, the selector are cleared, so the system
                        // resolves the target from the action, data and categories rather than
                        // from a name given in the URI.
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        // Launch errors are not presented for these intents, unlike for mailto and
                        // contact inserts.
                        result = launchIntent(intent, false);
                    } catch (URISyntaxException ex) {
                    }
                }
            }
        }
        return result;
    }

    public static boolean handleWebUrl(String url)
    {
        String host = Uri.parse(url).getHost();
        // Only the two listed hosts are passed on; any other host returns false.
        if ("play.google.com".equals(host) || "pages.ebay.com".equals(host)) {
            return handleUrl(url);
        }
        return false;
    }

    private static boolean handleWtai(Uri uri)
    {
        // wtai://wp/ap;<number>;<name>
        // wtai://wp/mc;<number>
        // number=string(phone-number)
        // name=string
        if (!uri.isHierarchical()) {
            return false;
        }

        boolean handled = false;
        // The path must be /ap or /mc, followed by any number of fields separated by semicolons,
        // then an optional suffix starting with an exclamation mark.
        Pattern p = Pattern.compile("/(ap|mc)((?:;[^;]*)*)(!.*)?");
        Matcher m = p.matcher(uri.getPath());

        if (!m.matches() || !"wp".equals(uri.getAuthority())) {
            return false;
        }

        String type = m.group(1);
        // The fields are split on semicolons after the leading one is dropped. For example,
        // /mc;12345 gives {"12345"} and dials tel:12345. With no fields, numbers is null and mc
        // dials a bare tel:.
        String[] numbers =
            m.group(2).length() > 0 ? m.group(2).substring(1).split(";")
                                    : null;
        String url = "";

        if ("mc".equals(type)) {
            url += "tel:" + (numbers != null ? numbers[0] : "");
            handled = handleUrl(url);
        } else if ("ap".equals(type)) {
            // A contact insert takes up to three fields, in order, as phone, name and notes; any
            // further fields are ignored.
            Intent i = new Intent(Intent.ACTION_INSERT,
                                  ContactsContract.Contacts.CONTENT_URI);
            if (numbers != null) {
                if (numbers.length > 0) {
                    i.putExtra(ContactsContract.Intents.Insert.PHONE, numbers[0]);
                }
                if (numbers.length > 1) {
                    i.putExtra(ContactsContract.Intents.Insert.NAME, numbers[1]);
                }
                if (numbers.length > 2) {
                    i.putExtra(ContactsContract.Intents.Insert.NOTES, numbers[2]);
                }
            }

            handled = launchIntent(i, true);
        }
        return handled;
    }
}
