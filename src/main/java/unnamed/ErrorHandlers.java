/*
 * Holds error handlers for a single dispatch. dispatch gives the message to every handler in the
 * order they were added, then drops the list and clears the enabled flag. Any later dispatch finds
 * no list and does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ErrorHandlers
{
    private static List handlers = new ArrayList();
    private static boolean enabled = true;

    public static void addHandler(ErrorHandler handler)
    {
        assert enabled;

        handlers.add(handler);
    }

    public static void dispatch(String s)
    {
        assert enabled;

        if (handlers != null) {
            for (Iterator iterator = handlers.iterator(); iterator.hasNext();)
            {
                ErrorHandler handler = (ErrorHandler) iterator.next();
                handler.onError(s);
            }
            clearHandlers();
            enabled = false;
        }
    }

    public static void clearHandlers()
    {
        handlers = null;
        enabled = false;
    }
}
