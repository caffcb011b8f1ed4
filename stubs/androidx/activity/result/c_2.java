// Stand-in for an obfuscated callback base shared by the ad SDK's full-screen content callback
// (e dismissed, g failed to show, i shown) and a certificate chain cleaner (b).
package androidx.activity.result;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public class c_2 {
    public void e() {
    }

    public void g() {
    }

    public void i() {
    }

    public List b(String host, List chain) throws SSLPeerUnverifiedException {
        return chain;
    }
}
