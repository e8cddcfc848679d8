/*
 * One listener instance serves all three seek bars and rebuilds the color from them.
 */
package unnamed;

import android.widget.SeekBar;

class ColorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ChromiumColorChooser owner;

    ColorSeekBarListener(ChromiumColorChooser owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags count: setProgress from updateSeekBars reports fromUser as false, so
        // refreshing the bars cannot loop back here. All three bars are reread, so it does not
        // matter which one moved.
        if (fromUser) {
            owner.setRgb(owner.redSeekBar.getProgress(),
                    owner.greenSeekBar.getProgress(), owner.blueSeekBar.getProgress());
            owner.updatePreview();
            owner.updateHexText();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
