/*
 * Copies view references from an inflated layout into a MainFragment's fields, and clears them
 * again. bind looks up each of 21 ids under source through the ButterKnife finder, casts each view
 * to its field's type and stores it on target. unbind sets the same 21 fields back to null.
 * MainFragment's J triggers bind through ButterKnife.bind and its L triggers unbind through
 * ButterKnife.unbind, so the fields hold views between those two calls.
 */
package com.welvelia.nlentranslator.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.welvelia.nlentranslator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * T is bounded by MainFragment so this binder can assign the fields MainFragment declares without
 * an access modifier directly, since both classes sit in the same package.
 */
public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each line asks the finder for the view with one id under source and passes a description
     * such as field 'editText'. The finder puts that description in its error when the view is
     * absent or of the wrong type, so a layout lacking any of these ids makes bind fail instead of
     * leaving a field null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Both layouts that MainFragment's J can inflate, content_main and content_main_2,
        // therefore need every id bound below.
        target.editText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_text, "field 'editText'"), R.id.edit_text, "field 'editText'");
        target.textView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view, "field 'textView'"), R.id.text_view, "field 'textView'");
        target.sendButton = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.send_button, "field 'sendButton'"), R.id.send_button, "field 'sendButton'");
        target.microButton = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.micro_button, "field 'microButton'"), R.id.micro_button, "field 'microButton'");
        target.swapButton = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.swap_button, "field 'swapButton'"), R.id.swap_button, "field 'swapButton'");
        target.closeButton = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.close_button, "field 'closeButton'"), R.id.close_button, "field 'closeButton'");
        target.volumeButton1 = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.volume_button_1, "field 'volumeButton1'"), R.id.volume_button_1, "field 'volumeButton1'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        target.copyButton1 = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.copy_button_1, "field 'copyButton1'"), R.id.copy_button_1, "field 'copyButton1'");
        target.imageButton = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.image_button, "field 'imageButton'"), R.id.image_button, "field 'imageButton'");
        target.cardTitleTV1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.card_title_tv_1, "field 'cardTitleTV1'"), R.id.card_title_tv_1, "field 'cardTitleTV1'");
        target.cardTitleTV2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.card_title_tv_2, "field 'cardTitleTV2'"), R.id.card_title_tv_2, "field 'cardTitleTV2'");
        target.favoriteButton = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.favorite_button, "field 'favoriteButton'"), R.id.favorite_button, "field 'favoriteButton'");
        target.shareButton = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.share_button, "field 'shareButton'"), R.id.share_button, "field 'shareButton'");
        target.volumeButton2 = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.volume_button_2, "field 'volumeButton2'"), R.id.volume_button_2, "field 'volumeButton2'");
        target.copyButton2 = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.copy_button_2, "field 'copyButton2'"), R.id.copy_button_2, "field 'copyButton2'");
        target.progressBar2 = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar_2, "field 'progressBar2'"), R.id.progress_bar_2, "field 'progressBar2'");
        // The four progress bars serve separate actions in MainFragment: translate_progress_bar
        // for translation, detect_progress_bar for image text detection, and progress_bar and
        // progress_bar_2 for the two speech buttons.
        target.translateProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.translate_progress_bar, "field 'translateProgress'"), R.id.translate_progress_bar, "field 'translateProgress'");
        target.googleImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.google_img, "field 'googleImg'"), R.id.google_img, "field 'googleImg'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.detectProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.detect_progress_bar, "field 'detectProgress'"), R.id.detect_progress_bar, "field 'detectProgress'");
    }

    /**
     * Sets each of the 21 fields bound above back to null, in the same order, which drops the
     * fragment's references without touching the views. A field added to bind needs a matching
     * line here, or it keeps its view after unbind.
     */
    @Override
    public void unbind(T target) {
        target.editText = null;
        target.textView = null;
        target.sendButton = null;
        target.microButton = null;
        target.swapButton = null;
        target.closeButton = null;
        target.volumeButton1 = null;
        target.progressBar = null;
        target.copyButton1 = null;
        target.imageButton = null;
        target.cardTitleTV1 = null;
        target.cardTitleTV2 = null;
        target.favoriteButton = null;
        target.shareButton = null;
        target.volumeButton2 = null;
        target.copyButton2 = null;
        target.progressBar2 = null;
        target.translateProgress = null;
        target.googleImg = null;
        target.recyclerView = null;
        target.detectProgress = null;
    }
}
