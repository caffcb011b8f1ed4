/*
 * Puts the six card views of the more-apps screen into a MoreAppActivity's fields, and clears them
 * again. ButterKnife.bind on the activity runs bind, which finds each id in the inflated layout.
 * ButterKnife.unbind runs unbind, which sets the same six fields back to null. So binding has to
 * come after setContentView, and the fields must not be used once unbind has run.
 */
package com.welvelia.nlentranslator.activity;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.welvelia.nlentranslator.R;

public class MoreAppActivity$$ViewBinder<T extends MoreAppActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Every lookup is required: a missing id, or a view that is not a CardView, raises an
		// error whose message includes the quoted field description.
		target.karaokeCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.karaoke_card, "field 'karaokeCard'"), R.id.karaoke_card, "field 'karaokeCard'");
		target.funnyCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.funny_card, "field 'funnyCard'"), R.id.funny_card, "field 'funnyCard'");
		target.easyCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.easy_card, "field 'easyCard'"), R.id.easy_card, "field 'easyCard'");
		target.snipCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.snip_card, "field 'snipCard'"), R.id.snip_card, "field 'snipCard'");
		target.ledCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.led_card, "field 'ledCard'"), R.id.led_card, "field 'ledCard'");
		target.languageCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.language_card, "field 'languageCard'"), R.id.language_card, "field 'languageCard'");
	}

	@Override
	public void unbind(T target) {
		target.karaokeCard = null;
		target.funnyCard = null;
		target.easyCard = null;
		target.snipCard = null;
		target.ledCard = null;
		target.languageCard = null;
	}
}
