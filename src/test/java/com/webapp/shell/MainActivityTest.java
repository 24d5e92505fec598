/*
 * Asserts under Robolectric what MainActivity does with the config it loads: which URL opens
 * first, the WebView settings, the title and splash timing, the status bar and window flags, the
 * orientation, and the switch-line dialog. The expected values are the ones that config supplies:
 * app name WebApp, a three-second splash, a white status bar with dark icons, portrait orientation
 * and two lines.
 */
package com.webapp.shell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance for each test, so every test starts from its own fully
     * set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void loadsFirstLineWithJavaScriptInsideTheApp() {
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://example.com", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // A non-null client shows that a WebViewClient was set on the view.
        assertNotNull(shadowOf(webView).getWebViewClient());
    }

    @Test
    public void titleIsAppNameAndSplashShowsItForSplashDuration() {
        // created only, so that the clock stands where onCreate posted the splash's end
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        TextView splash = activity.findViewById(R.id.splash);
        assertEquals("WebApp", activity.getTitle().toString());
        assertEquals("WebApp", splash.getText().toString());
        // A 3 second splash posts its hide at 3000 ms. At 2999 ms it still shows, and one more
        // millisecond reaches the post and hides it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(View.VISIBLE, splash.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void statusBarTakesColourAndDarkIconsWithoutFullScreen() {
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        // The light-status-bar flag is set only when the dark style branch ran.
        assertTrue((ui & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        int flags = activity.getWindow().getAttributes().flags;
        // FLAG_FULLSCREEN stays clear because statusBarHidden is false.
        assertFalse((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void requestsPortrait() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void switchLineDialogLoadsThePickedLine() {
        Menu menu = shadowOf(activity).getOptionsMenu();
        // Two lines make hasMultipleLines true, so exactly one item is added.
        assertEquals(1, menu.size());
        assertEquals("Switch line", menu.getItem(0).getTitle().toString());
        // Performing the item by id runs its listener, which shows the dialog that
        // getLatestAlertDialog then returns.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Switch line", shadowOf(dialog).getTitle().toString());
        assertArrayEquals(new CharSequence[] {"https://example.com", "https://example.org"},
            shadowOf(dialog).getItems());
        // Clicking index 1 calls getUrlAt(1), which loads the second line.
        shadowOf(dialog).clickOnItem(1);
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://example.org", shadowOf(webView).getLastLoadedUrl());
    }
}
