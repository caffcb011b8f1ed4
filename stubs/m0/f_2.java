// Stand-in for ContentInfoCompat (obfuscated m0.f_2) over the framework ContentInfo; a_2 and c_2
// are its builders (b_2).
package m0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class f_2 {
    final ContentInfo info;

    f_2(ContentInfo info) {
        this.info = info;
    }

    public interface b_2 {
        void a(Uri link);

        void setExtras(Bundle extras);

        f_2 build();
    }

    public static class a_2 implements b_2 {
        final ContentInfo.Builder builder;

        public a_2(ClipData clip, int source) {
            builder = new ContentInfo.Builder(clip, source);
        }

        public void a(Uri link) {
            builder.setLinkUri(link);
        }

        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        public f_2 build() {
            return new f_2(builder.build());
        }
    }

    public static class c_2 implements b_2 {
        final ClipData clip;
        final int source;
        Uri link;
        Bundle extras;

        public c_2(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        public void a(Uri link) {
            this.link = link;
        }

        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        /**
         * Also builds a framework ContentInfo, unlike ContentInfoCompat's pre-Android 12 builder,
         * which keeps the values in the compat object without one.
         */
        public f_2 build() {
            return new f_2(new ContentInfo.Builder(clip, source).setLinkUri(link).setExtras(extras).build());
        }
    }
}
