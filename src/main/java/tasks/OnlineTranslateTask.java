/*
 * Fetches one translation over HTTP off the UI thread and delivers the string to the callback in
 * onPostExecute. doInBackground reads the body as UTF-8 JSON, concatenates each sentence's trans
 * value, then adds the dictionary terms; the connection is disconnected in the finally block.
 */
package tasks;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;

/**
 * Asks the online translation service (GET baseUrl?sl=..&tl=..&q=..). The answer's sentences
 * make the translation; dictionary terms, when given, follow it one per line with the
 * "\n###dict" marker. Any failure gives "".
 */
public final class OnlineTranslateTask extends AsyncTask<Void, Void, String> {
    public final String text;
    public final String baseUrl;
    public final String from;
    public final String to;
    public final Callback callback;

    public interface Callback {
        // The online translation, or "" when the service gave none.
        void onTextEntered(String text);
    }

    public OnlineTranslateTask(String text, String baseUrl, String from, String to, Callback callback) {
        this.text = text;
        this.baseUrl = baseUrl;
        this.from = from;
        this.to = to;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection con = null;
        try {
            // Only the text is URL-encoded; from and to go in as given. The separator depends on
            // baseUrl: one already holding ?client=x gets &sl=en&tl=nl&q=a+b for the text "a b".
            String url = baseUrl + (baseUrl.contains("?") ? "&" : "?") + "sl=" + from + "&tl=" + to
                    + "&q=" + URLEncoder.encode(text, StandardCharsets.UTF_8);
            con = (HttpURLConnection) new URL(url).openConnection();
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            // A non-200 status gives "" before any body is read.
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            JSONObject json = new JSONObject(new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            JSONArray sentences = json.optJSONArray("sentences");
            // A missing sentences array leaves t empty, and a sentence without trans adds nothing,
            // since optString gives "".
            for (int i = 0; sentences != null && i < sentences.length(); i++) {
                sb.append(sentences.getJSONObject(i).optString("trans"));
            }
            String t = sb.toString();
            JSONArray dict = json.optJSONArray("dict");
            if (t.isEmpty() || dict == null || dict.length() == 0) {
                return t;
            }
            // The set keeps first-seen order and drops duplicates: t "huis" with terms [huis,
            // woning, huis] gives "huis\nwoning\n###dict".
            LinkedHashSet<String> lines = new LinkedHashSet<>();
            lines.add(t);
            for (int i = 0; i < dict.length(); i++) {
                JSONArray terms = dict.getJSONObject(i).optJSONArray("terms");
                for (int k = 0; terms != null && k < terms.length(); k++) {
                    lines.add(terms.getString(k));
                }
            }
            return String.join("\n", lines) + "\n###dict";
        } catch (Exception e) {
            return "";
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        callback.onTextEntered(result);
    }
}
