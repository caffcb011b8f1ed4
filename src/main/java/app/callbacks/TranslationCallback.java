/*
 * Serves two targets. b() returns z2.c_2.l(), and e() takes a String response, makes it
 * FastTransActivity's source text and translates it with argument "2". Each instance works only
 * for the method whose target type it was built with.
 */
package app.callbacks;

import com.welvelia.nlentranslator.activity.FastTransActivity;

public final class TranslationCallback implements h5.f_2, a3.b_2.a_2 {
    public final Object target;

    public TranslationCallback(Object target) {
        this.target = target;
    }

    @Override
    public final Object b() {
        z2.c_2 queue = (z2.c_2) target;
        return queue.l();
    }

    @Override
    public final void e(Object response) {
        FastTransActivity ft = (FastTransActivity) target;
        String text = (String) response;
        try {
            ft.setSourceText(text);
            // A failure while setting or translating is printed and swallowed.
            ft.startTranslation("2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
