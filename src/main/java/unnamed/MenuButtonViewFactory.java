/*
 * Makes the dropdown view by inflating a view stub, starting hidden, and lists its two item ids.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

class MenuButtonViewFactory implements DropdownViewFactory {
    private final ViewStub stub;

    MenuButtonViewFactory(ViewStub dropdownStub) {
        assert dropdownStub != null;
        stub = dropdownStub;
    }

    public View createView(View ownerView_, LayoutInflater inflater) {
        // A ViewStub can only be inflated once, so createView works for a single call.
        View view = stub.inflate();
        view.setVisibility(View.GONE);
        return view;
    }

    public int[] getDropdownItemIds() {
        return new int[] {
                ResourceIds.view_on_web,
                ResourceIds.share,
        };
    }
}
