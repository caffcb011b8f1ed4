package com.welvelia.nlentranslator.activity;

import android.widget.EditText;

import app.callbacks.TranslationCallback;

import h5.b0_2;

import java.util.Map;
import java.util.Set;

/**
 * One class serves two unrelated callbacks, and each method casts target and payload to its own
 * types. The caller must pair them with the method that will run: y2.m_2 with a Map for b, and
 * FastTransActivity with app.translate.Translator for e.
 */
public final class FastTransCallback implements h5.f_2, a3.b_2.a_2 {
    public final Object target;
    public final Object payload;

    public FastTransCallback(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object b() {
        y2.m_2 target = (y2.m_2) this.target;
        Map payload = (Map) this.payload;

        target.getClass();
        // Each entry makes one call on target.i, with the Integer value widened to long,
        // INVALID_PAYLOD, and the String key. An empty map makes no calls, and b always returns
        // null.
        for (Map.Entry entry: (Set<Map.Entry>) payload.entrySet()) {
            long code = ((Integer) entry.getValue()).intValue();
            v2.c_2.a_2 invalidPayload = v2.c_2.a_2.INVALID_PAYLOD;
            String key = (String) entry.getKey();
            target.i.c(code, invalidPayload, key);
        }

        return null;
    }

    @Override
    public final void e(Object o) {
        FastTransActivity target = (FastTransActivity) this.target;
        app.translate.Translator translator = (app.translate.Translator) this.payload;
        Void result = (Void) o;

        EditText editText = target.editText;

        // When editText is null, nothing is translated and the incoming result is ignored.
        if (editText != null) {
            b0_2 task = translator.q(editText.getText().toString());

            TranslationCallback callback = new TranslationCallback(target);

            // TranslationCallback is added with h5.k_2.a, and FailureCallback kind 0 is passed to
            // s, both on the same task.
            task.g(h5.k_2.a, callback);

            FailureCallback failureCallback = new FailureCallback(target, 0);
            task.s(failureCallback);
        }
    }
}
