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
        // The click takes effect only while the dialog is added and not leaving.
        if (!dialog.isDetached() && dialog.isAdded() && !dialog.isRemoving()) {
            // The tag is the Integer index that addChoice set.
            dialog.selectedIndex =(Integer) v.getTag();
            dialog.dismiss();
        }
    }


}
