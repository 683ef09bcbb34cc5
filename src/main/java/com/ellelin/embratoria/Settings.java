/*
 * Shows the settings screen, whose clear-cache row calls CacheRemover.trimCache with the
 * application context when tapped. onCreate finds the row and creates the remover, and onStart
 * attaches the click listener. As a result, the listener is set again each time the screen becomes
 * visible.
 */
package com.ellelin.embratoria;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.ellelin.embratoria.utils.CacheRemover;

public class Settings extends AppCompatActivity {
    private CacheRemover remover;
    private LinearLayout clearCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        clearCache = findViewById(R.id.clear_cache);
        remover = new CacheRemover();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setClearCache();
    }

    private void setClearCache(){
        clearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remover.trimCache(getApplicationContext());
            }
        });
    }
}
