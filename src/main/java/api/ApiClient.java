package api;

import android.content.Context;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.model.TranslateResponse;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.main.PrefsUtil;

/**
 * Client of the JSON translation API (GET api_url?q=..&langpair=en|nl). The direction follows
 * the "TypeTranslate" setting; the answer reaches the callback on the main thread.
 */
public final class ApiClient {
    private static ApiClient instance;

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void translate(Context context, pa.d<TranslateResponse> callback, String text) {
        String pair = PrefsUtil.getBoolean2(context, "TypeTranslate", true) ? "en%7Cnl" : "nl%7Cen";
        String url = context.getString(R.string.api_url) + "?q=" + URLEncoder.encode(text, StandardCharsets.UTF_8) + "&langpair=" + pair;
        new pa.b_2<TranslateResponse>(url, TranslateResponse::fromJson).enqueue(callback);
    }
}
