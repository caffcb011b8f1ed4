// Stand-in for AppCompatActivity (obfuscated e.j_2): the delegate and action bar calls go to the
// framework Activity's own action bar.
package e;

import android.app.ActionBar;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

public class j_2 extends ComponentActivity {
    /**
     * Each call makes a new delegate, unlike AppCompatActivity, which keeps and returns one
     * delegate.
     */
    public Delegate E() {
        return new Delegate();
    }

    public Bar F() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new Bar(bar);
    }

    public class Delegate {
        public void x(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }

    public static class Bar {
        final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        public void s(CharSequence title) {
            bar.setTitle(title);
        }

        public void n() {
            bar.show();
        }

        public void m(boolean b) {
            bar.setDisplayHomeAsUpEnabled(b);
        }

        public void q(boolean b) {
            bar.setHomeButtonEnabled(b);
        }
    }
}
