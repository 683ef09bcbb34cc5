/*
 * Shows a YouTube video in a WebView titled with the channel name, loading the embed URL built
 * from the intent's LINK_STREAM id.
 */
package com.ellelin.embratoria.ytplayer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.ellelin.embratoria.helpers.Const;

/**
 * Plays the YouTube video of the chosen channel in its embed page.
 */

public class YTPlayer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(Const.CHANNEL_NAME));

        WebView webView = new WebView(this);
        // The embed player needs JavaScript to run.
        webView.getSettings().setJavaScriptEnabled(true);
        // The extra is appended as-is, so it must be a bare video id rather than a full URL.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra(Const.LINK_STREAM));
        setContentView(webView);
    }
}
