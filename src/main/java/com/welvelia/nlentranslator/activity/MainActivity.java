/*
 * Runs the main translator screen around MainFragment. onCreate reads IsPremium, builds the
 * navigation header and attaches the fragment, then either hides the ad views or starts the banner
 * and interstitial, and finally starts the billing setup. Header items route to onClick, which
 * hides the panel and opens a screen under one of the request codes; onActivityResult dispatches
 * what comes back by those same codes. The rewarded ad loads on demand, with adLoading keeping it
 * to one load at a time, and its outcome goes to the limit dialog. stopReceiver, registered in
 * onCreate and dropped in onDestroy, keeps the bubble switch in step with the service.
 */
package com.welvelia.nlentranslator.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.navigation.NavigationView;
import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.bubble.BubblesService;
import com.welvelia.nlentranslator.fragment.MainFragment;

import ads.InterstitialAd;
import ads.RewardAd;
import app.callbacks.EmptyEventListener;
import app.callbacks.IntentEditTextRunnable;
import app.callbacks.LocaleActivity;
import app.callbacks.MainDialogDismissListener;
import app.callbacks.MainFinishClickListener;
import app.main.LimitDialog;
import app.main.PrefsUtil;
import broadcast.BroadcastHub;

import java.io.File;
import java.util.ArrayList;

/**
 * Main screen: hosts MainFragment, the navigation panel (bubble switch, free uses, screens),
 * the banner, the interstitial before online translation and the rewarded ad of the limit dialog.
 */
public class MainActivity extends LocaleActivity implements View.OnClickListener {
    /**
     * Request codes for startActivityForResult; each must differ, as onActivityResult tells the
     * returning screen apart only by this number, and history and favourites share one branch
     * there.
     */
    public static final int REQUEST_SPEECH = 1992;
    public static final int REQUEST_REMOVE_ADS = 2001;
    public static final int REQUEST_HISTORY = 2002;
    public static final int REQUEST_FAVORITE = 2003;
    public static final int REQUEST_SETTING = 2004;
    public static final int REQUEST_PICK_IMAGE = 2005;
    public static final int REQUEST_CAPTURE_IMAGE = 2006;
    public static final int REQUEST_OVERLAY = 2007;
    // Placeholder ad unit ids; the ad stand-ins never reach a network.
    static final String BANNER_UNIT = "banner-main";
    static final String INTERSTITIAL_UNIT = "interstitial-main";
    static final String REWARD_UNIT = "reward-bubble";

    public MainFragment mainFragment;
    public boolean isPremium;
    public d3.i_2 adView;
    public View adViewContainer;
    public NavigationView navigationView;
    public InterstitialAd interstitialAd;
    public RewardAd rewardAd;
    /**
     * True from loadAd until onRewardAdResult, on success or failure, so onLastFreeUse does not
     * start a second load meanwhile.
     */
    public boolean adLoading;
    public int adLoadAttempts;
    public LimitDialog limitDialog;
    /** 0: an online translation waits for the interstitial. */
    public int actionType;
    public h2.a_2 billingClient;
    SwitchCompat bubbleSwitch;
    TextView freeTimeTV;
    View removeAdsItem;
    /** BubblesService.shutdown (trash drop, STOP_SERVICE) broadcasts "stop_nlen_service": switch off. */
    final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            bubbleSwitch.setChecked(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Read once here; the remove-ads branch of onActivityResult also sets it.
        isPremium = PrefsUtil.getBoolean2(this, "IsPremium", false);
        adViewContainer = findViewById(R.id.ad_view_container);
        navigationView = findViewById(R.id.nav_view);
        View header = navigationView.inflateHeaderView(R.layout.nav_header_main);
        freeTimeTV = header.findViewById(R.id.free_time_tv);
        bubbleSwitch = header.findViewById(R.id.bubble_switch);
        bubbleSwitch.setOnClickListener(new BubbleToggleListener(this, bubbleSwitch));
        // Paired with the unregister on the same hub in onDestroy.
        BroadcastHub.getInstance(this).registerReceiver(stopReceiver, new IntentFilter("stop_nlen_service"));
        // All six header items share this activity as their click listener; onClick sorts them by
        // view id.
        for (int id : new int[]{R.id.nav_history, R.id.nav_favorite, R.id.nav_setting,
                R.id.nav_more_app, R.id.nav_policy, R.id.nav_remove_ads}) {
            header.findViewById(id).setOnClickListener(this);
        }
        // Kept so onPremiumPurchased can hide the item.
        removeAdsItem = header.findViewById(R.id.nav_remove_ads);
        if (F() != null) {
            F().m(true);
            F().q(true);
        }

        mainFragment = new MainFragment();
        // executePendingTransactions runs the commit now, so mainFragment is attached before the
        // posted runnable, which runs only after onCreate returns.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, mainFragment).commit();
        getFragmentManager().executePendingTransactions();
        findViewById(R.id.fragment_container).post(new IntentEditTextRunnable(this));

        // With premium the ad views are only hidden, since adView is still null here; otherwise
        // the free uses are shown and the banner and interstitial start loading.
        if (isPremium) {
            onPremiumPurchased();
        } else {
            updateFreeTimeText(freeTimeTV);
            adView = new d3.i_2(this);
            adView.setAdUnitId(BANNER_UNIT);
            adView.setAdListener(new EmptyEventListener());
            ((ViewGroup) adViewContainer).addView(adView);
            adView.loadAd();
            loadInterstitialAd();
        }
        // The purchase listener does nothing; this activity reads purchases through queryPurchases
        // in BillingListener and onResume.
        billingClient = new h2.a_2(this, (result, purchases) -> { }, true);
        billingClient.j(new BillingListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read from the running services, since the service may stop, or the permission screen
        // may be left, while this activity is away.
        bubbleSwitch.setChecked(isBubbleServiceRunning());
        if (!isPremium) {
            updateFreeTimeText(freeTimeTV);
        }
        // Purchases made while away (the setup listener covers the first start).
        if (billingClient.g()) {
            billingClient.queryPurchases("subs", new MainCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastHub.getInstance(this).unregisterReceiver(stopReceiver);
        if (adView != null) {
            adView.a();
        }
        billingClient.endConnection();
    }

    /** The send button: the interstitial (when loaded) goes first, AdEventListener resumes. */
    public void translate() {
        // Premium users, and anyone whose interstitial is not loaded or failed, translate at once;
        // otherwise actionType 0 tells the listener after the ad what to resume.
        if (!isPremium && interstitialAd != null) {
            actionType = 0;
            interstitialAd.show(this);
        } else {
            mainFragment.translateOnline();
        }
    }

    /** Shows the direction in the title; views may not exist yet. */
    public void setTranslateDirection(boolean fromEnglish) {
        // For example, fromEnglish true puts the English name first in the direction_title format,
        // and false puts it second.
        String en = getString(R.string.english);
        String nl = getString(R.string.vietnamese);
        setTitle(getString(R.string.direction_title, fromEnglish ? en : nl, fromEnglish ? nl : en));
    }

    public boolean isBubbleServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; a match on the class name alone counts
        // as running, and no match returns false.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (BubblesService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The last free use is being spent: preload the rewarded ad for the limit dialog. */
    public void onLastFreeUse() {
        // Skipped when a rewarded ad is already held or loading, so repeated calls make one load.
        if (rewardAd == null && !adLoading) {
            loadAd();
        }
    }

    public void updateFreeTimeText(TextView textView) {
        // A missing FreeTimeUses counts as 2, so a fresh install shows two uses left.
        textView.setText(getString(R.string.free_time_left, PrefsUtil.getInt2(2, this, "FreeTimeUses")));
    }

    public void onPremiumPurchased() {
        // Nulling adView after releasing it keeps onDestroy from releasing it twice, and nulling
        // interstitialAd sends translate straight to the online translation.
        removeAdsItem.setVisibility(View.GONE);
        freeTimeTV.setVisibility(View.GONE);
        if (adView != null) {
            adView.a();
            adView = null;
        }
        adViewContainer.setVisibility(View.GONE);
        interstitialAd = null;
    }

    /** Opens the system screen that grants the overlay permission. */
    public void onPermissionDeclined() {
        // A failure to start the settings screen is caught and logged; when that screen returns,
        // onActivityResult rereads the service state under REQUEST_OVERLAY.
        try {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())), REQUEST_OVERLAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Loads the rewarded ad and tells a showing limit dialog how it went. */
    public void loadAd() {
        // Set before the request, so a call arriving during the load sees it.
        adLoading = true;
        RewardAd.load(this, REWARD_UNIT, new RewardAd.LoadCallback() {
            @Override
            public void onLoaded(RewardAd ad) {
                rewardAd = ad;
                onRewardAdResult(true);
            }

            @Override
            public void onFailed(d3.j_2 error) {
                rewardAd = null;
                onRewardAdResult(false);
            }
        });
    }

    void onRewardAdResult(boolean loaded) {
        adLoading = false;
        // A dialog that is not showing is left alone; the loaded ad is still kept in rewardAd.
        if (limitDialog != null && limitDialog.isShowing()) {
            limitDialog.updateAdStatus(loaded);
        }
    }

    public void loadInterstitialAd() {
        // Premium users get no interstitial, so translate goes straight to the online translation.
        if (!isPremium) {
            InterstitialAd.load(this, INTERSTITIAL_UNIT, new InterstitialCallback(this));
        }
    }

    /** The rewarded ad was watched: one more free bubble use. */
    public void continueAfterAd() {
        // Only raises the count to 1 when it is below 1: 0 becomes 1, while an unset count reads
        // as 2 and is left alone.
        if (PrefsUtil.getInt2(2, this, "FreeTimeUses") < 1) {
            PrefsUtil.putInt2(1, this, "FreeTimeUses");
        }
        updateFreeTimeText(freeTimeTV);
    }

    @Override
    public void onClick(View v) {
        // The panel closes before any choice; More apps and Policy start without a request code,
        // so nothing comes back from them.
        navigationView.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.nav_history:
                startActivityForResult(new Intent(this, HistoryActivity.class), REQUEST_HISTORY);
                break;
            case R.id.nav_favorite:
                startActivityForResult(new Intent(this, FavoriteActivity.class), REQUEST_FAVORITE);
                break;
            case R.id.nav_setting:
                startActivityForResult(new Intent(this, SettingActivity.class), REQUEST_SETTING);
                break;
            case R.id.nav_more_app:
                startActivity(new Intent(this, MoreAppActivity.class));
                break;
            case R.id.nav_policy:
                startActivity(new Intent(this, PolicyActivity.class));
                break;
            case R.id.nav_remove_ads:
                startActivityForResult(new Intent(this, RemoveAdsActivity.class), REQUEST_REMOVE_ADS);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button toggles the panel rather than going back.
            navigationView.setVisibility(navigationView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open panel first; only a press with the panel closed asks whether to
        // exit.
        if (navigationView.getVisibility() == View.VISIBLE) {
            navigationView.setVisibility(View.GONE);
            return;
        }
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
        builder.a.f = getString(R.string.exit_confirm);
        builder.c(getString(R.string.dialog_ok), new MainFinishClickListener(this));
        builder.b(getString(R.string.cancel), new MainDialogDismissListener());
        builder.a().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch runs inside one try, so a bad extra or a fragment call that throws is
        // logged and the activity stays up.
        try {
            boolean ok = resultCode == RESULT_OK;
            switch (requestCode) {
                case REQUEST_SPEECH:
                    if (ok && data != null) {
                        // Only the first, top-ranked recognition result is appended.
                        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        if (results != null && !results.isEmpty()) {
                            mainFragment.appendInputText(results.get(0));
                        }
                    }
                    break;
                case REQUEST_REMOVE_ADS:
                    // Only the billing purchase path writes IsPremium.
                    if (ok && PrefsUtil.getBoolean2(this, "IsPremium", false)) {
                        isPremium = true;
                        onPremiumPurchased();
                    }
                    break;
                case REQUEST_HISTORY:
                case REQUEST_FAVORITE:
                    if (ok && data != null) {
                        // type defaults to true when absent; it is stored before
                        // updateLanguageTitles so the titles follow the picked row's direction,
                        // and then the row's texts fill both fields.
                        PrefsUtil.putBoolean2(this, "TypeTranslate", data.getBooleanExtra("type", true));
                        mainFragment.updateLanguageTitles();
                        mainFragment.setInputText(data.getStringExtra("original"));
                        mainFragment.showTranslation(data.getStringExtra("translated"));
                    }
                    break;
                case REQUEST_SETTING:
                    // 99 is tested before RESULT_OK; recreate reruns onCreate, which reads
                    // IsPremium again and builds a new MainFragment.
                    if (resultCode == 99) {
                        recreate();
                    } else if (ok) {
                        mainFragment.refreshTextSizes();
                    }
                    break;
                case REQUEST_PICK_IMAGE:
                    if (ok && data != null && data.getData() != null) {
                        mainFragment.handleImageUri(data.getData());
                    }
                    break;
                case REQUEST_CAPTURE_IMAGE:
                    if (ok) {
                        // The image is read from mainFragment.imagePath; the result intent is not
                        // used.
                        mainFragment.handleImageUri(Uri.fromFile(new File(mainFragment.imagePath)));
                    }
                    break;
                case REQUEST_OVERLAY:
                    // Re-checked whatever the result code, since only the service state decides
                    // the switch.
                    bubbleSwitch.setChecked(isBubbleServiceRunning());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Billing setup listener; ClipboardCallback reads the purchases through it. */
    public static class BillingListener implements h2.b_2 {
        /**
         * A static nested class that holds the activity explicitly, so the billing client can call
         * back into it.
         */
        public final MainActivity outer;

        public BillingListener(MainActivity outer) {
            this.outer = outer;
        }

        @Override
        public void a(h2.d result) {
            if (result.a == 0) {
                outer.billingClient.queryPurchases("subs", new ClipboardCallback(this));
            }
        }

        @Override
        public void b() {
        }
    }

    /** Keeps the loaded interstitial; AdEventListener resumes the translation after it. */
    public static class InterstitialCallback extends InterstitialAd.LoadCallback {
        public final MainActivity outer;

        public InterstitialCallback(MainActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onLoaded(InterstitialAd ad) {
            outer.interstitialAd = ad;
            // AdEventListener receives this callback, and through outer the activity, so it can
            // resume after the ad.
            ad.setContentCallback(new AdEventListener(this));
        }

        @Override
        public void onFailed(d3.j_2 error) {
            // A failed load clears the ad, so translate skips the interstitial.
            outer.interstitialAd = null;
        }
    }
}
