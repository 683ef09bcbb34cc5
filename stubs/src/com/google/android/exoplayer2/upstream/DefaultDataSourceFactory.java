// Stand-in for ExoPlayer 2's DefaultDataSourceFactory: keeps what it is given.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {

    public final TransferListener<? super DataSource> listener;
    public final DataSource.Factory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, TransferListener<? super DataSource> listener,
                                    DataSource.Factory baseDataSourceFactory) {
        // The context is ignored here; ExoPlayer's factory uses it for local sources.
        this.listener = listener;
        this.baseDataSourceFactory = baseDataSourceFactory;
    }
}
