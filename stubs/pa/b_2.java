// Stand-in for Retrofit's Call (obfuscated pa.b_2): an HttpURLConnection GET on a background
// thread; the result or the failure is posted to the main looper.
package pa;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class b_2<T> {
    public interface Converter<T> {
        T convert(String body) throws Exception;
    }

    final String url;
    final Converter<T> converter;

    public b_2(String url, Converter<T> converter) {
        this.url = url;
        this.converter = converter;
    }

    public void enqueue(final d<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                try {
                    int code = c.getResponseCode();
                    T body = code >= 200 && code < 300
                            ? converter.convert(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                            : null;
                    b0_2<T> response = new b0_2<>(code, body);
                    main.post(() -> callback.b(this, response));
                } finally {
                    c.disconnect();
                }
            } catch (Exception e) {
                main.post(() -> callback.a(this, e));
            }
        }).start();
    }
}
