// Stand-in for ExoPlayer 2's SimpleExoPlayer: a renderer is not rebuilt here, so it plays
// nothing; it keeps its renderers factory, the media source it was prepared with, its
// play-when-ready state and whether it was released.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer {

    public final DefaultRenderersFactory renderersFactory;
    public MediaSource mediaSource;
    public boolean released;
    private boolean playWhenReady;

    SimpleExoPlayer(DefaultRenderersFactory renderersFactory) {
        this.renderersFactory = renderersFactory;
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void release() {
        released = true;
    }
}
