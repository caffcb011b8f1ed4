// Stand-in for InputConnectionCompat.OnCommitContentListener (obfuscated p0.f_2).
package p0;

import android.os.Bundle;

public interface f_2 {
    boolean b(k_2 content, int flags, Bundle opts);
}
