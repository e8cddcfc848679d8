/*
 * Single-method callback that performs some action on a given CheckBox.
 */
package unnamed;

import com.opera.android.custom_views.CheckBox;

public interface CheckBoxVisitor {
    void apply(CheckBox checkBox);
}
