/*
 * Static helpers for layout direction. They walk view trees to reset DirectionResolvers, find the
 * nearest DirectionClient ancestor, and classify text by its first strong character. Results use
 * the resolver encoding: 1 is right-to-left and 0 is left-to-right. getTextDirection returns 2
 * when it finds no strong character.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class LayoutDirectionUtils {
    /**
     * Recurses only into ViewGroups that are not DirectionClients; for a client it resets the
     * resolver and goes no deeper.
     */
    public static void resetChildren(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof DirectionClient) {
                ((DirectionClient) child).getLayoutDirectionResolver().reset();
            } else if (child instanceof ViewGroup) {
                resetChildren((ViewGroup) child);
            }
        }
    }

    public static DirectionClient findParentDirection(View view) {
        // Starts at the parent, so the view itself is never returned even if it is a client.
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p instanceof DirectionClient) {
                return (DirectionClient) p;
            }
        }
        return null;
    }

    public static int getDirection(View view) {
        DirectionClient client;
        if (view instanceof DirectionClient) {
            client = (DirectionClient) view;
        } else {
            client = findParentDirection(view);
        }
        // Falls back to the context's locale when there is no client or its resolver is still
        // null.
        if (client == null || client.getLayoutDirectionResolver() == null) {
            return DirectionResolver.isContextRtl(view.getContext());
        }
        return client.getLayoutDirectionResolver().getResolvedDirection();
    }

    public static boolean isRtlView(View view) {
        return getDirection(view) == 1;
    }

    public static int getTextDirection(String text) {
        if (text.length() == 0) {
            return 2;
        }
        // Returns at the first strong character. Directionality codes 0, 14 and 15 are the
        // left-to-right kinds; 1, 2, 16 and 17 are the right-to-left kinds. Weak and neutral
        // characters are skipped, so "123 abc" passes over the digits and the space and returns 0
        // at 'a'.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            switch (Character.getDirectionality(codePoint)) {
                case 0:
                case 14:
                case 15:
                    return 0;
                case 1:
                case 2:
                case 16:
                case 17:
                    return 1;
                default:
                    // Advances by whole code points so a surrogate pair is read as one character.
                    i += Character.charCount(codePoint);
                    break;
            }
        }
        return 2;
    }

    public static boolean isRtlText(String text) {
        return getTextDirection(text) == 1;
    }
}
