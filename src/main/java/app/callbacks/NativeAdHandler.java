/*
 * Groups four callbacks, and each one casts target to its own type. g() starts two fetches from an
 * i8.d and chains a z2.u_2 onto both. a() puts a loaded native ad into SettingActivity's
 * placeholder. onFavoriteToggled shows a result toast in FastTransActivity, and b() returns
 * z2.d.f(). On the ad path the previously stored ad is handled before the new one is stored, and
 * each asset view is shown or hidden depending on whether the ad supplies that asset.
 */
package app.callbacks;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.FastTransActivity;
import com.welvelia.nlentranslator.activity.SettingActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.g30;
import com.google.android.gms.internal.ads.tw;
import com.google.android.gms.internal.ads.vm;

import k3.y2_2;
import tasks.FavoriteSaveTask;

public final class NativeAdHandler implements FavoriteSaveTask.Callback, r3.b_2.c_2, a3.b_2.a_2, h5.h_2 {
    public final Object target;

    public NativeAdHandler(Object target) {
        this.target = target;
    }

    @Override
    public final h5.i_2 g(Object none) {
        i8.d config = (i8.d) this.target;
        h5.i_2<j8.g_2> firstTask = config.d.b();
        h5.i_2<j8.g_2> secondTask = config.e.b();
        h5.i_2 bothTasks = h5.l_2.g(firstTask, secondTask);
        z2.u_2 u = new z2.u_2(config, firstTask, secondTask);
        return bothTasks.j(config.c, u);
    }

    @Override
    public final void a(tw nativeAdFromListener) {
        SettingActivity st = (SettingActivity) target;
        // If the activity is already destroyed, only a() is called on the new ad and no view is
        // inflated.
        if (st.isDestroyed()) {
            nativeAdFromListener.a();
        } else {
            r3.b_2 nativeAd = st.adLoader;
            // The previously stored ad has a() called on it before it is replaced, so adLoader
            // holds only the newest ad.
            if (nativeAd != null) {
                nativeAd.a();
            }
            st.adLoader = nativeAdFromListener;

            boolean isVideoAd = false;

            // Inflated without a parent; it is attached to the placeholder at the end, after all
            // fields are filled.
            final FrameLayout frameLayout = st.findViewById(R.id.fl_adplaceholder);
            NativeAdView adViewStructure = (com.google.android.gms.ads.nativead.NativeAdView)
                    st.getLayoutInflater().inflate(R.layout.ad_unified, null);

            // An exception while filling the views is printed, and the partly filled view is still
            // added below.
            try {
                adViewStructure.setMediaView(adViewStructure.findViewById(R.id.ad_media));
                adViewStructure.setHeadlineView(adViewStructure.findViewById(R.id.ad_headline));
                adViewStructure.setBodyView(adViewStructure.findViewById(R.id.ad_body));
                adViewStructure.setCallToActionView(adViewStructure.findViewById(R.id.ad_call_to_action));
                adViewStructure.setIconView(adViewStructure.findViewById(R.id.ad_app_icon));
                adViewStructure.setPriceView(adViewStructure.findViewById(R.id.ad_price));
                adViewStructure.setStarRatingView(adViewStructure.findViewById(R.id.ad_stars));
                adViewStructure.setStoreView(adViewStructure.findViewById(R.id.ad_store));
                // Each asset view is registered on the NativeAdView before setNativeAd is called,
                // so the ad view knows which child shows which asset.
                adViewStructure.setAdvertiserView(adViewStructure.findViewById(R.id.ad_advertiser));


                ((TextView) adViewStructure.getHeadlineView()).setText(nativeAdFromListener.c());
                adViewStructure.getMediaView().setMediaContent(nativeAdFromListener.h());
                adViewStructure.getMediaView().setOnHierarchyChangeListener(new ImageViewAdjustListener());

                String body = nativeAdFromListener.b();
                // A missing optional asset hides its view. Body, call to action, icon, stars and
                // advertiser use INVISIBLE and keep their space, while price and store use GONE
                // and collapse.
                if (body == null) adViewStructure.getBodyView().setVisibility(View.INVISIBLE);
                else {
                    adViewStructure.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adViewStructure.getBodyView()).setText(nativeAdFromListener.b());
                }

                String cta = nativeAdFromListener.g();
                if (cta == null)
                    adViewStructure.getCallToActionView().setVisibility(View.INVISIBLE);
                else {
                    adViewStructure.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adViewStructure.getCallToActionView()).setText(nativeAdFromListener.g());
                }

                if (nativeAdFromListener.c == null)
                    adViewStructure.getIconView().setVisibility(View.INVISIBLE);
                else {
                    ((ImageView) adViewStructure.getIconView()).setImageDrawable(nativeAdFromListener.c.b);
                    adViewStructure.getIconView().setVisibility(View.VISIBLE);
                }

                String price = nativeAdFromListener.i();
                if (price == null) adViewStructure.getPriceView().setVisibility(View.GONE);
                else {
                    adViewStructure.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adViewStructure.getPriceView()).setText(nativeAdFromListener.i());
                }

                String store = nativeAdFromListener.k();
                if (store == null) adViewStructure.getStoreView().setVisibility(View.GONE);
                else {
                    adViewStructure.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adViewStructure.getStoreView()).setText(nativeAdFromListener.k());
                }

                Double starRating = nativeAdFromListener.j();
                if (starRating == null) adViewStructure.getStarRatingView().setVisibility(View.INVISIBLE);
                else {
                    ((RatingBar) adViewStructure.getStarRatingView()).setRating(nativeAdFromListener.j().floatValue());
                    adViewStructure.getStarRatingView().setVisibility(View.VISIBLE);
                }

                String advertiser = nativeAdFromListener.f();
                if (advertiser == null) adViewStructure.getAdvertiserView().setVisibility(View.INVISIBLE);
                else {
                    ((TextView) adViewStructure.getAdvertiserView()).setText(nativeAdFromListener.f());
                    adViewStructure.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Called only after every asset is bound, so the ad view receives its complete
                // contents.
                adViewStructure.setNativeAd(nativeAdFromListener);

                y2_2 vc = nativeAdFromListener.h();
                d3.q_2 vcv = vc.b;
                vm vcl = vc.a;
                // A RemoteException from vcl.f() is logged, and the check below then sees whatever
                // vcv.b already held.
                try {
                    if (vcl.f() != null) vcv.b(vcl.f());
                } catch (RemoteException e) {
                    g30.e("Exception occurred while getting video controller", e);
                }
                // vcv.b is read while holding vcv.a; isVideoAd becomes true only when it is
                // non-null.
                synchronized (vcv.a) {
                    if (vcv.b != null) isVideoAd = true;
                }
                // Only video ads get an EmptyCompletionListener; other ads just log their status.
                if (isVideoAd) vcv.a(new EmptyCompletionListener());
                else Log.e("ss", "Video status: Ad does not contain a video asset.");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Old content is removed first, so the placeholder holds only this ad view.
            frameLayout.removeAllViews();
            frameLayout.addView(adViewStructure);
        }
    }

    @Override
    public void onFavoriteToggled(long result) {
        FastTransActivity ft = (FastTransActivity) target;
        try {
            // Any positive result counts as added and 0 or a negative value shows the generic
            // error; for example, 12 shows the added message and -1 shows the error.
            String str_res = result> 0.0 ? ft.getString(R.string.added_to_favorite) : ft.getString(R.string.something_went_wrong);
            Toast.makeText(ft, str_res, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object b() {
        z2.d out = (z2.d) target;
        return out.f();
    }
}
