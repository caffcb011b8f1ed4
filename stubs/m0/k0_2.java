// Stand-in for ViewCompat (obfuscated m0.k0_2): l = performReceiveContent.
package m0;

import android.view.ContentInfo;
import android.view.View;

public class k0_2 {
    /** Returns null when the view consumed all the content, else the remaining part. */
    public static f_2 l(View view, f_2 content) {
        ContentInfo rest = view.performReceiveContent(content.info);
        return rest == null ? null : new f_2(rest);
    }
}
