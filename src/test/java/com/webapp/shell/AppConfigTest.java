/*
 * Checks AppConfig.load against JSON fed through a mocked asset manager. It covers how line lists
 * are cleaned, which defaults survive a bad or absent file, and how getUrlAt treats indices
 * outside the list.
 */
package com.webapp.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class AppConfigTest {
    /**
     * Mocks Context and AssetManager so that load reads config.json from the given text. A null
     * json makes open throw FileNotFoundException, as an absent file would.
     */
    private static AppConfig load(String json) throws Exception {
        Context context = mock(Context.class);
        AssetManager assets = mock(AssetManager.class);
        when(context.getAssets()).thenReturn(assets);
        if (json == null) {
            when(assets.open("config.json")).thenThrow(new FileNotFoundException("config.json"));
        } else {
            when(assets.open("config.json"))
                .thenReturn(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
        }
        return AppConfig.load(context);
    }

    @Test
    public void linesAreTrimmedDedupedAndReplaceWebsiteUrl() throws Exception {
        AppConfig config = load("{\"website_url\": \"https://x.test\","
            + " \"website_urls\": [\" https://a.test \", \"\", \"https://a.test\", \"https://b.test\"]}");
        assertEquals(Arrays.asList("https://a.test", "https://b.test"), config.websiteUrls);
        assertEquals("https://a.test", config.websiteUrl);
    }

    @Test
    public void malformedOrMissingFileLeavesDefaultsWithOneLine() throws Exception {
        for (String json : new String[] {"{not json", null}) {
            AppConfig config = load(json);
            // Both the unparseable text and the absent file are expected to give the same defaults
            // with a single line, so hasMultipleLines is false.
            assertEquals(Collections.singletonList("https://example.com"), config.websiteUrls);
            assertEquals("WebApp", config.appName);
            assertEquals(3, config.splashDuration);
            assertFalse(config.hasMultipleLines());
        }
    }

    @Test
    public void outOfRangeIndexGivesFirstLine() throws Exception {
        AppConfig config = load("{\"website_urls\": [\"https://a.test\", \"https://b.test\"]}");
        assertEquals("https://b.test", config.getUrlAt(1));
        // Indices 5 and -1 lie outside 0..1 and are expected to fall back to index 0.
        assertEquals("https://a.test", config.getUrlAt(5));
        assertEquals("https://a.test", config.getUrlAt(-1));
    }
}
