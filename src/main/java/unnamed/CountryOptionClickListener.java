package unnamed;

import android.view.View;

class CountryOptionClickListener
        implements View.OnClickListener {
    final CountryChoiceDialog dialog;


    CountryOptionClickListener(CountryChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The click takes effect only when all three dialog state checks pass.
        if (!dialog.n() && dialog.m() && !dialog.o()) {
            // The tag is the Integer index that addChoice set.
            dialog.selectedIndex =(Integer) v.getTag();
            dialog.a();
        }
    }


}
