/*
 * Turns a loaded AppConfig into the app's one screen. onCreate applies the title, status bar,
 * orientation and layout, opens the first line in a WebView and hides a splash after a delay.
 * onCreateOptionsMenu reuses the config and webView fields that onCreate set, and offers a dialog
 * that loads another line.
 */
package com.webapp.shell;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class MainActivity extends Activity {
    private AppConfig config;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = AppConfig.load(this);
        setTitle(config.appName);
        if (config.statusBarHidden) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // A colour string that Color.parseColor cannot read throws IllegalArgumentException and
        // ends onCreate here.
        getWindow().setStatusBarColor(Color.parseColor(config.statusBarColor));
        // "dark" asks for dark icons on the status bar, "light" for light ones
        if ("dark".equals(config.statusBarStyle)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Any other value leaves the requested orientation unset, so the device decides.
        if ("portrait".equals(config.orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if ("landscape".equals(config.orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The layout must be set before findViewById, which otherwise finds no views.
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // a plain client keeps pages and links inside the app
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(config.getUrlAt(0));
        // the splash covers the page while it loads, then uncovers it
        TextView splash = findViewById(R.id.splash);
        splash.setText(config.appName);
        // Seconds become milliseconds as a long, so 3 gives a 3000 ms delay on the main thread
        // before the splash goes.
        new Handler(Looper.getMainLooper())
            .postDelayed(() -> splash.setVisibility(View.GONE), config.splashDuration * 1000L);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu gets an item only when there is more than one line. The index i picked in the
        // dialog follows websiteUrls order, so getUrlAt(i) loads that same entry.
        if (config.hasMultipleLines()) {
            menu.add(R.string.switch_line).setOnMenuItemClickListener(item -> {
                new AlertDialog.Builder(this)
                    .setTitle(R.string.switch_line)
                    .setItems(config.websiteUrls.toArray(new String[0]),
                        (dialog, i) -> webView.loadUrl(config.getUrlAt(i)))
                    .show();
                // Returning true marks the click as handled.
                return true;
            });
        }
        return super.onCreateOptionsMenu(menu);
    }
}
