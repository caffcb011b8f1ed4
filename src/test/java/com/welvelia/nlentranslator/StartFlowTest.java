/*
 * Follows the launcher path once: with the nl model registered through ModelManager beforehand,
 * the splash leads straight to MainActivity without a download dialog being answered and finishes
 * itself, and the main screen shows its edit field, send button and English and Dutch card titles.
 */
package com.welvelia.nlentranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.welvelia.nlentranslator.activity.MainActivity;
import com.welvelia.nlentranslator.activity.SplashActivity;

import org.junit.Test;

import app.models.ModelManager;
import app.translate.ModelKey;
import download.DownloadOptions;

public class StartFlowTest extends AppTestBase {
    @Test
    public void launcherReachesMainScreen() throws Exception {
        ModelManager.getInstance().a(new ModelKey("nl"), new DownloadOptions());
        SplashActivity splash = start(SplashActivity.class, null);
        Activity main = follow(splash);
        assertTrue(main instanceof MainActivity);
        assertTrue(splash.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.edit_text).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.send_button).getVisibility());
        assertEquals("English", ((TextView) main.findViewById(R.id.card_title_tv_1)).getText().toString());
        assertEquals("Dutch", ((TextView) main.findViewById(R.id.card_title_tv_2)).getText().toString());
    }
}
