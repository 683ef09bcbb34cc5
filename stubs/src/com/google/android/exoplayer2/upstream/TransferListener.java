// Stand-in for ExoPlayer 2.8's TransferListener: nothing transfers, so it is only a type.
package com.google.android.exoplayer2.upstream;

public interface TransferListener<S> {
}
