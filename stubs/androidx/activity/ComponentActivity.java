// Stand-in for androidx.activity.ComponentActivity (AndroidX): the framework Activity, nothing added.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
