// Stand-in for ExoPlayer 2's constants: the content types Util.inferContentType tells apart.
package com.google.android.exoplayer2;

public final class C {

    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;
}
