// Stand-in for ML Kit's on-device translation engine: translates with Debian's FreeDict
// dictionaries (standin.FreeDict), word by word.
package com.google.mlkit.nl.translate.internal;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import standin.FreeDict;

public final class TranslateJni {
    // translators using this engine
    public final AtomicInteger b = new AtomicInteger();
    private final String source, target;

    public TranslateJni(String source, String target) {
        this.source = source;
        this.target = target;
    }

    /** Unknown words stay as they are, so a text without a known word comes back unchanged. */
    public String translate(String text) throws IOException {
        String t = FreeDict.get(source, target).translate(text);
        return t == null ? text : t;
    }
}
