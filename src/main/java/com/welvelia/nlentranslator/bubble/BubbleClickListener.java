package com.welvelia.nlentranslator.bubble;

import com.welvelia.nlentranslator.util.TaskDialog;

import app.main.DialogHelper;

/**
 * Opens the translation dialog from a bubble tap.
 */
public final class BubbleClickListener implements BubbleLayout.OnBubbleClickListener {
    public final BubblesService service;

    public BubbleClickListener(BubblesService service) {
        this.service = service;
    }

    @Override
    public void onBubbleClick(BubbleLayout bubble) {
        TaskDialog dialog = new TaskDialog(service);
        // A Service has no window token, so the dialog must be an overlay window.
        DialogHelper.setOverlayType(dialog);
        dialog.show();
    }
}
