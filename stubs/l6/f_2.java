// Stand-in for an obfuscated search fragment (l6.f_2): its text field and a refresh hook.
package l6;

import android.widget.EditText;

public class f_2 {
    public EditText i;

    public void q() {
    }
}
