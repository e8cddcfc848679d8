/*
 * Shows an RGB color picker dialog for a web page. One packed ARGB int, color, is the single value
 * behind a preview swatch, a hex text field and three 0–255 seek bars. Only one chooser is live at
 * a time: building a new one ends the chooser held in the static current slot, and the OK and
 * cancel listeners clear that slot. Call show before SetSelectedColor or End, because those use
 * the views and the dialog that show creates. The listeners write color through setRgb or
 * setColorFromHex, then refresh the other views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.getgamebeta.browser.R;
import com.opera.android.op.OpColorChooser;
import com.opera.android.op.WebContents;

public class ChromiumColorChooser extends OpColorChooser {
    final WebContents webContents;
    int color;

    EditText hexEditText;
    SeekBar redSeekBar;
    SeekBar greenSeekBar;
    SeekBar blueSeekBar;
    private View colorPreview;
    OperaDialog dialog;

    /**
     * Holds the most recently constructed chooser; the OK, Cancel-button and cancel listeners
     * reset it to null when the dialog closes.
     */
    static ChromiumColorChooser current = null;

    @Override
    public void SetSelectedColor(int color) {
        this.color = color;
        updatePreview();
        updateHexText();
        updateSeekBars();
    }

    @Override
    public void End() {
      dialog.dismiss();
    }

    /**
     * A chooser that is still showing is ended before this one takes the current slot, so its
     * dialog is dismissed.
     */
    public ChromiumColorChooser(WebContents webContents, int initialColor) {
        if (current != null) {
            current.End();
        }
        current = this;
        this.webContents = webContents;
        this.color = initialColor;
    }

    public void show(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup dialogView = (ViewGroup) inflater.inflate(R.layout.chromium_color_chooser, null);
        dialog = new OperaDialog(context);
        setupDialog(dialog, dialogView);
        dialog.show();
    }

    private void setupDialog(OperaDialog dialog, ViewGroup dialogView) {
        dialog.setCustomView(dialogView);
        dialog.setTitle(R.string.chromium_color_chooser_title);
        dialog.setOnCancelListener(new ColorChooserCancelListener(this));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButtonResId(R.string.ok_button, new ColorChooserOkListener(this));
        dialog.setNegativeButtonResId(R.string.cancel_button, new ColorChooserCancelButtonListener(this));

        colorPreview = dialogView.findViewById(R.id.chromium_color_chooser_color);
        hexEditText = (EditText) dialogView.findViewById(R.id.chromium_color_chooser_color_text);
        redSeekBar = (SeekBar) dialogView.findViewById(R.id.chromium_color_seek_bar_red);
        greenSeekBar = (SeekBar) dialogView.findViewById(R.id.chromium_color_seek_bar_green);
        blueSeekBar = (SeekBar) dialogView.findViewById(R.id.chromium_color_seek_bar_blue);
        // A maximum of 255 lets each bar's progress equal one 8-bit channel directly, with no
        // scaling.
        redSeekBar.setMax(255);
        greenSeekBar.setMax(255);
        blueSeekBar.setMax(255);
        ColorSeekBarListener seekbarListener = new ColorSeekBarListener(this);
        redSeekBar.setOnSeekBarChangeListener(seekbarListener);
        greenSeekBar.setOnSeekBarChangeListener(seekbarListener);
        blueSeekBar.setOnSeekBarChangeListener(seekbarListener);
        hexEditText.setOnEditorActionListener(new ColorHexEditorListener(this));

        // Pushes the initial color into all three views once they exist; the seek bar listener
        // ignores these programmatic changes.
        updatePreview();
        updateHexText();
        updateSeekBars();
    }

    /**
     * Alpha is always forced to 0xFF. For example, r=0x12, g=0x34, b=0x56 gives 0xFF123456. The
     * inputs are not masked, so each channel must be in 0–255, as the seek bars and the hex
     * parsing ensure.
     */
    final void setRgb(int r, int g, int b) {
        color = 0xff << 24 | (r << 16) | (g << 8) | b;
    }

    void setColorFromHex(String hex) {
        // Accepts an optional leading '#' followed by either six or three hex digits in any case.
        // Anything else returns without changing color.
        if (hex.matches("(?i)#?(?:[0-9a-f]{6}|[0-9a-f]{3})")) {
            int r, g, b;
            hex = hex.replaceAll("#", "");
            if (hex.length() == 6) {
                r = Integer.parseInt(hex.substring(0, 2), 16);
                g = Integer.parseInt(hex.substring(2, 4), 16);
                b = Integer.parseInt(hex.substring(4, 6), 16);
            } else if (hex.length() == 3) {
                // Each shorthand digit is doubled by multiplying by 17, so "f80" gives r=255,
                // g=136, b=0.
                r = 17 * Integer.parseInt(hex.substring(0, 1), 16);
                g = 17 * Integer.parseInt(hex.substring(1, 2), 16);
                b = 17 * Integer.parseInt(hex.substring(2, 3), 16);
            } else {
                return;
            }
            setRgb(r, g, b);
        }
    }

    final void updatePreview() {
        colorPreview.setBackgroundColor(color);
    }

    /**
     * Each channel is zero-padded to two lowercase hex digits, so 0xFF0A0B0C is shown as
     * "#0a0b0c". Alpha is left out.
     */
    final void updateHexText() {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        String rs = Integer.toHexString(r);
        String gs = Integer.toHexString(g);
        String bs = Integer.toHexString(b);
        if (rs.length() == 1) rs = "0" + rs;
        if (gs.length() == 1) gs = "0" + gs;
        if (bs.length() == 1) bs = "0" + bs;
        hexEditText.setText("#" + rs + gs + bs);
    }

    final void updateSeekBars() {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        redSeekBar.setProgress(r);
        greenSeekBar.setProgress(g);
        blueSeekBar.setProgress(b);
    }
}
