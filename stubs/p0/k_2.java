// Stand-in for InputContentInfoCompat (obfuscated p0.k_2) over the framework InputContentInfo.
package p0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class k_2 {
    public final c_2 a;

    public k_2(Uri content, ClipDescription description, Uri link) {
        final InputContentInfo info = new InputContentInfo(content, description, link);
        a = new c_2() {
            public Object a() {
                return info;
            }

            public Uri b() {
                return info.getContentUri();
            }

            public void c() {
                info.requestPermission();
            }

            public Uri d() {
                return info.getLinkUri();
            }

            public ClipDescription getDescription() {
                return info.getDescription();
            }
        };
    }

    public interface c_2 {
        Object a();

        Uri b();

        void c();

        Uri d();

        ClipDescription getDescription();
    }
}
