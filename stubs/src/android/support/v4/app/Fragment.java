// Stand-in for the support library's Fragment: the platform's Fragment, hosted by
// AppCompatActivity.getSupportFragmentManager().
package android.support.v4.app;

/**
 * Unlike the support library's Fragment, this one is a platform Fragment.
 */
public class Fragment extends android.app.Fragment {
}
