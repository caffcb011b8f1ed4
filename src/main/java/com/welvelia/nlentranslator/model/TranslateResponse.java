/*
 * Parses the translation API's JSON text into a TranslateResponse wrapping a ResponseData that
 * holds the translatedText string; both objects are immutable once built.
 */
package com.welvelia.nlentranslator.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON translation API's answer: {"responseData":{"translatedText":".."},..}.
 */
public final class TranslateResponse {
    private final ResponseData responseData;

    public TranslateResponse(ResponseData responseData) {
        this.responseData = responseData;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public static TranslateResponse fromJson(String json) throws JSONException {
        // getJSONObject and getString throw JSONException when a key is missing, so a malformed
        // answer fails instead of giving a null translation.
        JSONObject data = new JSONObject(json).getJSONObject("responseData");
        return new TranslateResponse(new ResponseData(data.getString("translatedText")));
    }

    public static final class ResponseData {
        private final String translatedText;

        public ResponseData(String translatedText) {
            this.translatedText = translatedText;
        }

        public String getTranslatedText() {
            return translatedText;
        }
    }
}
