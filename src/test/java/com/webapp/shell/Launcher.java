/*
 * Runs MainActivity through its full startup under Robolectric and prints what the screen and
 * window hold instead of asserting it. The output covers the title and loaded URL, the splash
 * before and after queued tasks run, the status bar colour and icon flag, the full-screen flag,
 * the orientation, and each menu item with its dialog's lines.
 */
package com.webapp.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: Robolectric hosts MainActivity, and this prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        // setup() takes the activity through create, start and resume and makes it visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        System.out.println("title: " + activity.getTitle());
        System.out.println("loaded URL: " + shadowOf(webView).getLastLoadedUrl());
        View splash = activity.findViewById(R.id.splash);
        System.out.println("splash shows: " + (splash.getVisibility() == View.VISIBLE));
        // Runs every queued main-looper task, whatever its delay, including the delayed one that
        // hides the splash.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        System.out.println("splash shows after its time: " + (splash.getVisibility() == View.VISIBLE));
        // %08X prints the colour as eight hex digits, alpha first.
        System.out.printf("status bar colour: #%08X%n", activity.getWindow().getStatusBarColor());
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        System.out.println("dark icons: " + ((ui & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0));
        int flags = activity.getWindow().getAttributes().flags;
        System.out.println("full screen: " + ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0));
        System.out.println("requested orientation: " + activity.getRequestedOrientation()
            + " (1 portrait, 0 landscape, -1 the device's)");
        Menu menu = shadowOf(activity).getOptionsMenu();
        System.out.println("menu items: " + menu.size());
        // With a single line the menu is empty and this loop prints nothing.
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("menu item: " + menu.getItem(i).getTitle());
            // Performing the item runs its click listener, which shows the dialog read back on the
            // next line.
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println("  dialog: " + shadowOf(dialog).getTitle());
            for (CharSequence line : shadowOf(dialog).getItems()) {
                System.out.println("  line: " + line);
            }
        }
    }
}
