// Stand-in for the support library's AppCompatActivity: a platform Activity whose support
// fragment manager is the platform's own.
package android.support.v7.app;

import android.app.Activity;
import android.app.FragmentManager;

public class AppCompatActivity extends Activity {

    /**
     * Returns the platform fragment manager, not the support library's own.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
