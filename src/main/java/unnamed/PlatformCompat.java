/*
 * Picks one compat implementation by SDK level when the class loads. It also offers two helpers:
 * one passes each notification action to a callback, and one binds a list's fields onto a host
 * according to the list's concrete type.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public class PlatformCompat {
    static CompatImpl compat;

    static {
        // Levels are checked from highest to lowest and the first match wins; for example, SDK 19
        // fails the >= 20 test and gets CompatImpl19, and any level below 9 gets
        // NotificationBuilder2.
        if (Build.VERSION.SDK_INT >= 20) {
            compat = new NotificationBuilderImpl();
        } else if (Build.VERSION.SDK_INT >= 19) {
            compat = new CompatImpl19();
        } else if (Build.VERSION.SDK_INT >= 16) {
            compat = new NotificationFactory();
        } else if (Build.VERSION.SDK_INT >= 14) {
            compat = new NotificationBuilder3();
        } else if (Build.VERSION.SDK_INT >= 11) {
            compat = new CompatImpl11();
        } else if (Build.VERSION.SDK_INT >= 9) {
            compat = new CompatImpl9();
        } else {
            compat = new NotificationBuilder2();
        }
    }

    static void notifyListeners(ResultCallback callback,
            ArrayList<NotificationAction> actions) {
        for (NotificationAction action : actions) {
            callback.accept(action);
        }
    }

    /**
     * A null list is ignored. The types are tested in the order shown and the first match returns;
     * a list of none of the three types is left unbound. The fields are passed as first, third,
     * second, then the rest.
     */
    static void applyChange(
            ItemHost host,
            BaseList list) {
        if (list == null) {
            return;
        }

        if (list instanceof TitledBase) {
            TitledBase titled = (TitledBase) list;
            ComponentBinder.bind(
                    host,
                    titled.first,
                    titled.third,
                    titled.second,
                    titled.fourth);
            return;
        }

        if (list instanceof ItemList) {
            ItemList itemList = (ItemList) list;
            ComponentBinder.bind(
                    host,
                    itemList.first,
                    itemList.third,
                    itemList.second,
                    itemList.items);
            return;
        }

        if (list instanceof BitmapEntry) {
            BitmapEntry entry = (BitmapEntry) list;
            ComponentBinder.bind(
                    host,
                    entry.first,
                    entry.third,
                    entry.second,
                    entry.thumbnail,
                    entry.icon,
                    entry.recycled);
        }
    }
}
