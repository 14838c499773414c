package o;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the older version's activities: the activity a PageManager shows its pages in and the
 * page dialogs open over.
 */
public class HostActivity extends AppCompatActivity {
}
