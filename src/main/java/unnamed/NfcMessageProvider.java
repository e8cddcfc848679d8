/*
 * Builds the NFC push message for the current tab. Its URL is sent as a single absolute-URI
 * record, and null is returned for missing or internal UI URLs, so nothing is pushed.
 */
package unnamed;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;

final class NfcMessageProvider implements NfcAdapter.CreateNdefMessageCallback {
    final TabManager host;

    NfcMessageProvider(TabManager host) {
        this.host = host;
    }

    public NdefMessage createNdefMessage(NfcEvent nfcEvent) {
        NdefMessage message = null;
        String url = this.host.getCurrentTab().getUrl();
        // Returning null tells Android there is no message to push.
        if(url != null && !UrlUtils.isInternalUiLink(url)) {
            // TNF 3: absolute URI record
            NdefRecord record = new NdefRecord((short)3, url.getBytes(), (byte[])null, (byte[])null);
            message = new NdefMessage(new NdefRecord[]{record});
        }

        return message;
    }
}
