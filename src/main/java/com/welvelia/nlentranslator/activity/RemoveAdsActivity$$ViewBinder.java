/*
 * Puts the eight views of the subscription screen into RemoveAdsActivity's fields: two purchase
 * buttons, the fee, cancel and separator texts, the progress bar, the error text and the content
 * layout. bind runs when ButterKnife.bind is called on the activity. unbind runs when
 * ButterKnife.unbind is called, and sets all eight fields back to null. Any code that can run
 * after unbind must therefore check a field before using it.
 */
package com.welvelia.nlentranslator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvelia.nlentranslator.R;

public class RemoveAdsActivity$$ViewBinder<T extends RemoveAdsActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Every lookup is required, so bind fails if the inflated layout lacks one of these ids or
		// holds a view of another class under it; the error message carries the quoted field
		// description.
		target.button1 = (Button) finder.castView((View) finder.findRequiredView(source, R.id.button1, "field 'button1'"), R.id.button1, "field 'button1'");
		target.monthFeeTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.month_fee_tv, "field 'monthFeeTV'"), R.id.month_fee_tv, "field 'monthFeeTV'");
		target.cancelTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTV'"), R.id.cancel_tv, "field 'cancelTV'");
		target.orTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.or_tv, "field 'orTV'"), R.id.or_tv, "field 'orTV'");
		target.button2 = (Button) finder.castView((View) finder.findRequiredView(source, R.id.button2, "field 'button2'"), R.id.button2, "field 'button2'");
		target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
		target.errorTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.error_tv, "field 'errorTV'"), R.id.error_tv, "field 'errorTV'");
		target.contentLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'"), R.id.content_layout, "field 'contentLayout'");
	}

	@Override
	public void unbind(T target) {
		target.button1 = null;
		target.monthFeeTV = null;
		target.cancelTV = null;
		target.orTV = null;
		target.button2 = null;
		target.progressBar = null;
		target.errorTV = null;
		target.contentLayout = null;
	}
}
