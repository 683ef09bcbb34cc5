/*
 * Plays a channel's stream with ExoPlayer, taking the title and stream URL from the launching
 * intent's extras. The player is built in onStart and released in onStop, so it lives only while
 * the activity is visible. The App instance supplies both the extension-renderer choice and the
 * data source factory. The URL's inferred content type picks either an HLS or an extractor media
 * source.
 */
package com.ellelin.embratoria.exoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ellelin.embratoria.R;
import com.ellelin.embratoria.helpers.Const;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;

/**
 * Plays the stream of the chosen channel.
 */

public class PlayerActivity extends AppCompatActivity {

    /**
     * This is created anew in each onStart and released in onStop, and it is null before the first
     * onStart.
     */
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);
        setTitle(getIntent().getStringExtra(Const.CHANNEL_NAME));
    }

    @Override
    protected void onStart() {
        super.onStart();
        App app = (App) getApplication();
        // A false App flag gives EXTENSION_RENDERER_MODE_OFF, which is the mode the player test
        // expects.
        int extensionRendererMode = app.useExtensionRenderers()
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this, extensionRendererMode),
                new DefaultTrackSelector());
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);

        Uri uri = Uri.parse(getIntent().getStringExtra(Const.LINK_STREAM));
        DataSource.Factory dataSourceFactory = app.buildDataSourceFactory(new DefaultBandwidthMeter());
        // The type is inferred from the URI, so a link ending in .m3u8 becomes an HlsMediaSource,
        // while a .mp4 link or any other type falls to the extractor source.
        MediaSource mediaSource = Util.inferContentType(uri) == C.TYPE_HLS
                ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
                : new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        // prepare starts loading, and setPlayWhenReady(true) makes playback begin as soon as
        // enough media is ready without any user action.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing here means the next onStart builds a new player rather than reusing this one.
        player.release();
    }
}
