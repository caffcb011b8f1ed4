/*
 * Puts two callback interfaces onto one target object, so each instance works only for the method
 * that matches its target's type. Non-empty entered text becomes the source text and is
 * translated; null or empty text goes to handleEmptyFetch.
 */
package app.callbacks;

import com.welvelia.nlentranslator.activity.FastTransActivity;

import tasks.OnlineTranslateTask;

/**
 * target is y2.m_2 for b() and FastTransActivity for onTextEntered.
 */
public final class FastTransCallback implements OnlineTranslateTask.Callback, a3.b_2.a_2, da.o.b_2 {
    public final Object target;

    public FastTransCallback(Object target) {
        this.target = target;
    }

    @Override
    public final Object b() {
        y2.m_2 source = (y2.m_2) target;
        source.i.s();
        // Always returns null; the call is made only for its side effect.
        return null;
    }

    @Override
    public final void onTextEntered(String text) {
        FastTransActivity ft = (FastTransActivity) target;
        try {
            if (text != null && !text.isEmpty()) {
                ft.setSourceText(text);
                ft.startTranslation("0");
            } else ft.handleEmptyFetch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
