/*
 * Runs the app's main screen. Four tab buttons each swap a new fragment into the container, and a
 * settings button starts the Settings activity. onCreate wires every button to the single onClick,
 * which picks the action by view id, and it shows Category only on a fresh start.
 */
package com.ellelin.embratoria;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ellelin.embratoria.main.Category;
import com.ellelin.embratoria.main.Country;
import com.ellelin.embratoria.main.Favorite;
import com.ellelin.embratoria.main.Package;

/**
 * Shows one tab at a time (Category first) and opens Settings.
 */

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.tab_category).setOnClickListener(this);
        findViewById(R.id.tab_country).setOnClickListener(this);
        findViewById(R.id.tab_favorite).setOnClickListener(this);
        findViewById(R.id.tab_package).setOnClickListener(this);
        findViewById(R.id.settings).setOnClickListener(this);

        // This is skipped when savedInstanceState is non-null because the fragment manager brings
        // back the previously shown tab itself, and adding Category again would replace it.
        if (savedInstanceState == null) showTab(new Category());
    }

    /**
     * Using replace rather than add removes whatever the container held, so only one tab is ever
     * present; the commit runs later, which is why the tests idle the main looper before reading
     * the container.
     */
    private void showTab(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here do nothing, and tapping the tab already shown still builds and swaps
        // in a fresh fragment.
        switch (v.getId()) {
            case R.id.tab_category:
                showTab(new Category());
                break;
            case R.id.tab_country:
                showTab(new Country());
                break;
            case R.id.tab_favorite:
                showTab(new Favorite());
                break;
            case R.id.tab_package:
                showTab(new Package());
                break;
            case R.id.settings:
                startActivity(new Intent(this, Settings.class));
                break;
        }
    }
}
