/*
 * Robolectric tests that the app's manifest and merged resources fit the Unity player. start
 * resolves the package's launch intent, drives UnityPlayerActivity through setup, and checks its
 * component, title and fullscreen theme. resources reads a string, the icon, a banner and theme
 * flags through several packages' R classes. Both tests use on to read one boolean attribute.
 */
package com.selvenor.pixel.fire.turn.me.on;

import static android.R.attr.windowFullscreen;
import static android.R.attr.windowIsTranslucent;
import static org.junit.Assert.*;

import android.content.Context;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Style 0 reads the theme itself; an attribute that is not set gives false.
     */
    private static boolean on(Context context, int style, int attr) {
        return context.getTheme().obtainStyledAttributes(style, new int[] {attr}).getBoolean(0, false);
    }

    @Test
    public void start() {
        var start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        var player = Robolectric.buildActivity(UnityPlayerActivity.class, start).setup().get();
        // Passes only if the manifest's launcher entry is UnityPlayerActivity.
        assertEquals(player.getComponentName(), start.getComponent());
        assertEquals("Program", player.getTitle());
        // Fullscreen must come from the activity's theme, since the activity sets nothing itself.
        assertTrue(on(player, 0, windowFullscreen));
    }

    @Test
    public void resources() {
        assertEquals("Program", app.getString(com.android.vending.billing.R.string.app_name));
        assertEquals(R.drawable.app_icon, app.getApplicationInfo().icon);
        assertNotNull(app.getDrawable(com.unity3d.ads.R.drawable.app_banner));
        assertTrue(on(app, com.zenbevio.purchasing.R.style.UnityThemeSelector_Translucent, windowIsTranslucent));
        // The base selector must stay opaque while its Translucent variant is translucent.
        assertFalse(on(app, R.style.UnityThemeSelector, windowIsTranslucent));
        assertTrue(on(app, R.style.VrActivityTheme, windowFullscreen));
    }
}
