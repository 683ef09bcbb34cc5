/*
 * Robolectric tests of the two players, each launched by an intent carrying the channelName and
 * linkStream extras. For PlayerActivity they check the title and that extension renderers are off.
 * They also check that an .m3u8 link becomes an HLS source and any other link an extractor source,
 * built on the app's HTTP factory with its user agent. Playback must start when ready, and
 * stopping must release the player. For YTPlayer they check that JavaScript is on, the embed URL
 * and the title.
 */
package com.ellelin.embratoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ellelin.embratoria.exoplayer.PlayerActivity;
import com.ellelin.embratoria.ytplayer.YTPlayer;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Being generic over the activity class lets one helper start either player; setup runs
     * through onStart, which is when PlayerActivity builds its player.
     */
    private static <T extends Activity> ActivityController<T> play(Class<T> player, String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), player);
        intent.putExtra("channelName", "France 24");
        intent.putExtra("linkStream", link);
        return Robolectric.buildActivity(player, intent).setup();
    }

    private static SimpleExoPlayer playerOf(Activity activity) {
        // Reads the player back from the view it was attached to in onStart.
        return ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
    }

    @Test
    public void hlsStreamIsPreparedOnTheAppsDataSourceFactoryPlayedAndReleasedOnStop() {
        String link = "https://example.com/live/index.m3u8";
        ActivityController<PlayerActivity> controller = play(PlayerActivity.class, link);
        SimpleExoPlayer player = playerOf(controller.get());
        assertEquals("France 24", controller.get().getTitle());
        // OFF is expected, which ties this test to the app's extension-renderer flag being false.
        assertEquals(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF, player.renderersFactory.extensionRendererMode);

        HlsMediaSource source = (HlsMediaSource) player.mediaSource;
        assertEquals(Uri.parse(link), source.uri);
        // The app's data source factory is unwrapped to its underlying HTTP factory so the user
        // agent can be checked.
        DefaultHttpDataSourceFactory http = (DefaultHttpDataSourceFactory)
                ((DefaultDataSourceFactory) source.dataSourceFactory).baseDataSourceFactory;
        // Only the prefix is fixed, and the failure message prints the whole agent.
        assertTrue(http.userAgent, http.userAgent.startsWith("ExoPlayerDemo/1.0 "));
        assertTrue(player.getPlayWhenReady());

        // Stopping must release this same player instance.
        controller.stop();
        assertTrue(player.released);
    }

    @Test
    public void otherStreamIsPreparedAsAnExtractorSource() {
        String link = "https://example.com/movie.mp4";
        // A .mp4 path is not HLS, so PlayerActivity must fall back to an extractor source.
        ExtractorMediaSource source = (ExtractorMediaSource) playerOf(play(PlayerActivity.class, link).get()).mediaSource;
        assertEquals(Uri.parse(link), source.uri);
    }

    @Test
    public void youTubePlayerLoadsTheEmbedPageOfTheId() {
        YTPlayer activity = play(YTPlayer.class, "dQw4w9WgXcQ").get();
        // setContentView(webView) makes the WebView the first child of the content frame.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://www.youtube.com/embed/dQw4w9WgXcQ", shadowOf(webView).getLastLoadedUrl());
        assertEquals("France 24", activity.getTitle());
    }
}
