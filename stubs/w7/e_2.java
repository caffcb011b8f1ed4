// Stand-in for the Cloud Functions call continuation (outside library): runs the "annotateImage"
// function locally, recognising the image's text with the OCR stand-in (tesseract).
package w7;

import h5.a_2;
import h5.i_2;
import h5.l_2;

import org.json.JSONObject;

import java.util.Base64;
import java.util.Collections;

public final class e_2 implements a_2 {
    private final String name;
    private final String body;

    public e_2(h_2 functions, String name, String body, o options) {
        this.name = name;
        this.body = body;
    }

    @Override
    public Object h(i_2 context) {
        if (!context.q()) return l_2.a(context.l());
        if (!"annotateImage".equals(name)) return l_2.a(new IllegalArgumentException("NOT_FOUND: " + name));
        try {
            String content = new JSONObject(body).getJSONObject("image").getString("content");
            String text = a1.a_2.recognize(Base64.getMimeDecoder().decode(content));
            return l_2.e(Collections.singletonList(Collections.singletonMap("fullTextAnnotation",
                    Collections.singletonMap("text", text))));
        } catch (Exception e) {
            return l_2.a(e);
        }
    }
}
