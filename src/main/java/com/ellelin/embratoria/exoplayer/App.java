/*
 * Runs app-wide setup once per process: onCreate swaps four system typefaces for one bundled font,
 * builds an ExoPlayer user-agent string and opens the Firebase Realtime Database root with offline
 * persistence. Player code then calls the factory methods, where the general data-source factory
 * wraps the HTTP one and both rely on userAgent.
 */
package com.ellelin.embratoria.exoplayer;

import android.app.Application;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ellelin.embratoria.utils.FontsOverride;

public class App extends Application {

    private DatabaseReference mDatabase;

    private String userAgent;

    @Override
    public void onCreate() {
        super.onCreate();

        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/jf.otf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/jf.otf");
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/jf.otf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/jf.otf");
        userAgent = Util.getUserAgent(this, "ExoPlayerDemo");

        /*serve para persistir as informações e o push dos eventos somente no servidor após reconectar*/
        if (mDatabase == null) {
            FirebaseDatabase mFirebaseInstance = FirebaseDatabase.getInstance();
            // Firebase requires this before any other use of the instance, so it is done once at
            // startup.
            mFirebaseInstance.setPersistenceEnabled(true);
            mDatabase = mFirebaseInstance.getReference();
        }
    }

    public DataSource.Factory buildDataSourceFactory(TransferListener<? super DataSource> listener) {
        // Non-network URIs are read by the default factory; network URIs go to the HTTP factory,
        // and one listener reports transfers for both.
        return new DefaultDataSourceFactory(this, listener, buildHttpDataSourceFactory(listener));
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory(TransferListener<? super DataSource> listener) {
        return new DefaultHttpDataSourceFactory(userAgent, listener);
    }

    public boolean useExtensionRenderers() {
        return "".equals("withExtensions");
    }

}
