// Stand-in for ExoPlayer 2's DefaultBandwidthMeter: a transfer listener that measures nothing.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements TransferListener<Object> {
}
