/*
 * Checks that Enter on typed text loads the current engine's URL template with the query filled
 * in. It tries two words first, then an empty field. The template is read once, before any typing,
 * so both checks use the same engine.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.SearchEngineManager;

/**
 * Words typed into the address bar go to the current search engine on Enter; an empty field
 * searches for nothing with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OmniBars.WindowFocus.class)
public class AddressBarSearchTest {
    @Test
    public void typedWordsSearchWithTheCurrentEngine() throws Exception {
        ChromiumActivity browser = OmniBars.start(new Intent(Intent.ACTION_MAIN));
        String template = SearchEngineManager.getInstance().getDefaultEngine().getUrlTemplate();
        EditText field = OmniBars.edit(browser);
        OmniBars.type(field, "two words");
        OmniBars.key(field, KeyEvent.KEYCODE_ENTER);
        OmniBars.loaded(browser);
        // The space is sent percent-encoded, so "two words" fills %s as two%20words.
        assertEquals(template.replace("%s", "two%20words"), Browsers.tabs(browser).getCurrentTab().getUrl());

        field = OmniBars.edit(browser);
        // An empty field still searches: %s is replaced by nothing rather than the input being
        // taken as an address.
        OmniBars.type(field, "");
        OmniBars.key(field, KeyEvent.KEYCODE_ENTER);
        OmniBars.loaded(browser);
        assertEquals(template.replace("%s", ""), Browsers.tabs(browser).getCurrentTab().getUrl());
    }
}
