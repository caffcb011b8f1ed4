package listeners;

import com.welvelia.nlentranslator.fragment.MainFragment;

import tasks.LookupTask;

/**
 * Result of the main screen's cache lookup: a hit is shown and saved, a miss goes on to
 * translateText().
 */
public final class LookupCallback implements LookupTask.Callback {
    public final MainFragment fragment;

    public LookupCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextResult(String text) {
        try {
            if (text != null && !text.isEmpty()) {
                fragment.showTranslation(text);
                fragment.saveHistory("0");
            } else {
                fragment.translateText();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
