/*
 * The OperaDialog used for JavaScript dialogs. onCreate installs the inflated content before
 * calling the owner's setupView, which looks up its views in that content.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

class JsDialogView extends OperaDialog {
    final JsDialog owner;
    final ViewGroup rootView;

    JsDialogView(JsDialog owner, Context context, ViewGroup rootView) {
        super(context);
        this.owner = owner;
        this.rootView = rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCustomView(this.rootView);
        owner.setupView(this);
    }
}
