/*
 * Loads app settings from a bundled config.json asset into a config object whose fields start with
 * defaults, then answers URL lookups over the resulting list. load reads the whole asset and
 * overrides each field the JSON supplies. It then builds a de-duplicated list of non-blank URLs
 * and sets websiteUrl to the list's first entry. A read or parse failure keeps whatever fields
 * were already set and seeds the list with websiteUrl. hasMultipleLines and getUrlAt both read
 * that list.
 */
package com.webapp.shell;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppConfig {
    // 網址（支援單一或多段 URL）
    public String websiteUrl = "https://example.com";
    public List<String> websiteUrls = new ArrayList<>();
    public int splashDuration = 3;
    public String statusBarStyle = "dark";
    public String statusBarColor = "#FFFFFF";
    public boolean statusBarHidden = false;
    public String orientation = "portrait";
    public String appName = "WebApp";

    public static AppConfig load(Context context) {
        AppConfig config = new AppConfig();
        try {
            BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open("config.json"))
            );
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) sb.append(line);
            reader.close();
            JSONObject json = new JSONObject(sb.toString());
            config.websiteUrl = json.optString("website_url", config.websiteUrl);
            config.splashDuration = json.optInt("splash_duration", config.splashDuration);
            config.statusBarStyle = json.optString("status_bar_style", config.statusBarStyle);
            config.statusBarColor = json.optString("status_bar_color", config.statusBarColor);
            config.statusBarHidden = json.optBoolean("status_bar_hidden", config.statusBarHidden);
            config.orientation = json.optString("orientation", config.orientation);
            config.appName = json.optString("app_name", config.appName);

            JSONArray urls = json.optJSONArray("website_urls");
            if (urls != null && urls.length() > 0) {
                for (int i = 0; i < urls.length(); i++) {
                    String u = urls.optString(i, "").trim();
                    // Entries are trimmed, blanks skipped and repeats dropped, so ["a", " a ", ""]
                    // yields just ["a"].
                    if (!u.isEmpty() && !config.websiteUrls.contains(u)) {
                        config.websiteUrls.add(u);
                    }
                }
            }
            // Fallback for when website_urls is absent or yields no usable entry: the single
            // website_url becomes the only line.
            if (config.websiteUrls.isEmpty() && config.websiteUrl != null && !config.websiteUrl.isEmpty()) {
                config.websiteUrls.add(config.websiteUrl);
            }
            // Keeps websiteUrl equal to the first line, so code reading only websiteUrl opens the
            // same page as index 0.
            if (!config.websiteUrls.isEmpty()) {
                config.websiteUrl = config.websiteUrls.get(0);
            }
        } catch (Exception e) {
            // use defaults
            if (config.websiteUrls.isEmpty()) {
                config.websiteUrls.add(config.websiteUrl);
            }
        }
        return config;
    }

    public boolean hasMultipleLines() {
        return websiteUrls != null && websiteUrls.size() > 1;
    }

    public String getUrlAt(int index) {
        if (websiteUrls == null || websiteUrls.isEmpty()) return websiteUrl;
        // An out-of-range index, such as 5 with two URLs, falls back to the first URL instead of
        // throwing.
        if (index >= 0 && index < websiteUrls.size()) return websiteUrls.get(index);
        return websiteUrls.get(0);
    }
}
