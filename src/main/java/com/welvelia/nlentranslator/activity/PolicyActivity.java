/*
 * Shows a fixed web page in a WebView under the activity's own toolbar. onCreate first inflates
 * and binds the views, then passes the toolbar to E().x and sets up whatever F() returns when it
 * is non-null. After that it attaches a WebProgressClient and only then starts loading the page.
 * onDestroy releases the bindings.
 */
package com.welvelia.nlentranslator.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvelia.nlentranslator.R;

import app.callbacks.LocaleActivity;

public class PolicyActivity extends LocaleActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        ButterKnife.bind(this);
        E().x(toolbar);
        if (F() != null) {
            F().s(getString(R.string.policy));
            F().n();
            F().m(true);
            F().q(true);
        }

        try {
            mWebView.setWebChromeClient(new WebProgressClient(this));
            mWebView.loadUrl("https://sites.example/view/translator-app/home");
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
