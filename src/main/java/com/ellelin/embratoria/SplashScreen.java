/*
 * Shows a splash screen for two seconds, then opens MainActivity and finishes itself, so back
 * navigation does not return to it. Two delayed runnables are posted on the main thread: after
 * 1900 ms the progress bar is hidden, and after 2000 ms MainActivity starts with a fade/hold
 * transition. The background image is picked once in onCreate from the screen's width and height.
 * If that throws, the exception message is written to a fixed database node through mRef.
 */
package com.ellelin.embratoria;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class SplashScreen extends AppCompatActivity {

    private DatabaseReference mRef;
    private LinearLayout bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        mRef = FirebaseDatabase.getInstance().getReference();
        bg = findViewById(R.id.splash);
        final ProgressBar progressSplash = findViewById(R.id.progressSplash);

        // Hides the progress bar 100 ms before the switch to MainActivity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressSplash.setVisibility(View.GONE);
            }
        }, 1900);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                overridePendingTransition(R.anim.fade, R.anim.hold);
                // Removes the splash screen from the back stack.
                finish();
            }
        }, 2000);

        onOrientationChanged();
    }

    // Background image for landscape and portrait mode
    private void onOrientationChanged() {

        try {
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            // For example, 1920x1080 uses splash_land and 1080x1920 uses splash. Equal sides also
            // use splash.
            if (screenWidth > screenHeight)
                bg.setBackgroundResource(R.drawable.splash_land);
            else bg.setBackgroundResource(R.drawable.splash);
        } catch (Exception e) {
            String error = e.getMessage();
            // setValue replaces whatever is stored at this node, so only the latest error message
            // is kept.
            mRef.child("Error Splash Screen Landscape").setValue(error);
        }
    }
}
