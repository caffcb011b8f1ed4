/*
 * Puts the toolbar, web view and progress bar of the policy screen into PolicyActivity's fields
 * when ButterKnife.bind runs, and sets the same three fields to null in unbind. Each view is
 * required, so binding fails with an error naming the field if the layout lacks one of the three
 * ids or holds a view of another type under it.
 */
package com.welvelia.nlentranslator.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.welvelia.nlentranslator.R;

public class PolicyActivity$$ViewBinder<T extends PolicyActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
		target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
		target.mProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'");
	}

	@Override
	public void unbind(T target) {
		target.toolbar = null;
		target.mWebView = null;
		target.mProgressBar = null;
	}
}
