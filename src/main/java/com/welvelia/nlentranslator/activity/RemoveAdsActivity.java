/*
 * Offers two subscription products and records a completed purchase as a premium flag. onCreate
 * creates the billing client with this activity in two argument positions and gives it a
 * BillingListener. On result code 0, that listener builds a query for both product ids and passes
 * the outcome to a MainFragmentCallback. The two buttons read the product detail fields to start a
 * purchase through billingClient.h. Purchase results arrive in q, which stores the flag, thanks
 * the user and passes the tokens of unacknowledged purchases back to the client.
 */
package com.welvelia.nlentranslator.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.billingclient.api.Purchase;
import com.welvelia.nlentranslator.R;
import com.google.android.gms.internal.ads.j10;
import com.google.android.gms.internal.ads.v11;
import com.google.android.gms.internal.play_billing.z3_2;

import h2.y_2;
import h2.z;

import app.callbacks.LocaleActivity;
import app.callbacks.MainFragmentCallback;
import app.callbacks.RemoveAdsDialogListener;

import app.main.DialogHelper;
import app.main.PrefsUtil;

import j7.c0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

// Activity quản lý gói dịch vụ trả phí
public class RemoveAdsActivity extends LocaleActivity implements View.OnClickListener, h2.g_2 {

    @Bind(R.id.button1)
    Button button1;
    @Bind(R.id.month_fee_tv)
    TextView monthFeeTV;
    @Bind(R.id.cancel_tv)
    TextView cancelTV;
    @Bind(R.id.or_tv)
    TextView orTV;
    @Bind(R.id.button2)
    Button button2;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.error_tv)
    TextView errorTV;
    @Bind(R.id.content_layout)
    LinearLayout contentLayout;

    /**
     * Created once in onCreate and used by the product query, both purchase buttons and q; each of
     * these uses checks g() before calling further into it.
     */
    public h2.a_2 billingClient;
    /**
     * Both detail fields are public and are only read in this class, by onClick; while one is
     * null, its button does nothing.
     */
    public h2.e_2 firstProductDetails;
    public h2.e_2 secondProductDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);
        ButterKnife.bind(this);
        if (F() != null) {
            F().s("");
            F().n();
            F().m(true);
            F().q(true);
        }

        // The activity fills two argument positions: as itself, and as the h2.g_2 implementation
        // whose q override is below.
        billingClient = new h2.a_2(this, this, true);

        billingClient.j(new BillingListener() {
            @Override
            public void b() {
                // unbind sets errorTV and progressBar to null together, so checking errorTV alone
                // keeps both lines from running on cleared fields after onDestroy.
                if (errorTV != null) {
                    errorTV.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void a(h2.d billingResult) {
                // Only result code 0 starts the product query; any other code leaves the screen as
                // it is and does not show errorTV.
                if (billingResult.a == 0) {
                    // Query both premium subscriptions
                    h2.h_2.b_2[] products = new h2.h_2.b_2[2];
                    h2.h_2.b_2.a_2 firstProduct = new h2.h_2.b_2.a_2();
                    firstProduct.a = "upgrade_premium";
                    firstProduct.b = "subs";
                    products[0] = firstProduct.a();
                    h2.h_2.b_2.a_2 secondProduct = new h2.h_2.b_2.a_2();
                    secondProduct.a = "upgrade_premium_2";
                    secondProduct.b = "subs";
                    products[1] = secondProduct.a();
                    c0_2<h2.h_2.b_2> productList = new c0_2<>(Arrays.asList(products));
                    h2.h_2.a_2 queryParamsBuilder = new h2.h_2.a_2();
                    // The two entries built above make the list hold two items, so this check
                    // passes.
                    if (productList.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                    // Collects the distinct product types, skipping play_pass_subs. With both
                    // entries typed subs, the set is {subs} with size 1, so the check passes;
                    // mixing subs with another type would throw.
                    HashSet<String> productTypes = new HashSet<>();
                    for (h2.h_2.b_2 product : productList) {
                        if (!"play_pass_subs".equals(product.b)) {
                            productTypes.add(product.b);
                        }
                    }
                    if (productTypes.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }
                    queryParamsBuilder.a = z3_2.o(productList);
                    h2.h_2 queryProductDetailsParams = new h2.h_2(queryParamsBuilder);

                    h2.a_2 client = RemoveAdsActivity.this.billingClient;
                    MainFragmentCallback callback = new MainFragmentCallback(this);
                    h2.d result;
                    ArrayList<h2.e_2> productDetailsList;
                    // There are three outcomes. If g() is false, the callback gets h2.u_2.g; if
                    // the F flag is false, it gets h2.u_2.l after a log line; otherwise the query
                    // goes to o. Both early outcomes report an empty product list.
                    if (!client.g()) {
                        result = h2.u_2.g;
                        productDetailsList = new ArrayList<>();
                    } else if (!client.F) {
                        com.google.android.gms.internal.play_billing.u_2.e("BillingClient",
                                "Querying product details is not supported.");
                        result = h2.u_2.l;
                        productDetailsList = new ArrayList<>();
                    } else {
                        // A non-null return from o ends this method without calling callback.a
                        // here; only a null return falls through to report client.m() with an
                        // empty list.
                        if (client.o(new h2.p_2(client, queryProductDetailsParams, callback, 1), 30000L,
                                new y_2(0, callback), client.k()) != null) {
                            return;
                        }
                        result = client.m();
                        productDetailsList = new ArrayList<>();
                    }
                    // callback was built with this listener, and the activity can be reached
                    // through the listener's outer field.
                    callback.a(result, productDetailsList);
                }
            }
        });
        button1.setOnClickListener(this);
        // ORs in the underline flag, so any paint flags already set on the text are kept.
        cancelTV.setPaintFlags(cancelTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        cancelTV.setOnClickListener(this);
        button2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button1: {
                try {
                    // Does nothing until the details are set and g() returns true. The first entry
                    // of h supplies the offer token, so an empty h list throws
                    // IndexOutOfBoundsException. That exception, like the null checks below, ends
                    // in a toast showing the exception message.
                    if (firstProductDetails != null && billingClient.g()) {
                        List<h2.e_2.d> details = firstProductDetails.h;
                        if (details != null) {
                            String offerToken = details.get(0).b;
                            h2.c_2.b_2[] productParams = new h2.c_2.b_2[1];
                            h2.c_2.b_2.a_2 productParamsBuilder = new h2.c_2.b_2.a_2();
                            h2.e_2 productDetails = firstProductDetails;
                            productParamsBuilder.a = productDetails;
                            if (productDetails.a() != null) {
                                productParamsBuilder.b = productDetails.a().a;
                            }
                            productParamsBuilder.b = offerToken;
                            if (productParamsBuilder.a == null) {
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            }
                            if (offerToken == null) {
                                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                            }
                            productParams[0] = new h2.c_2.b_2(productParamsBuilder);
                            c0_2<h2.c_2.b_2> productParamsList = new c0_2<>(Arrays.asList(productParams));
                            h2.c_2.a_2 flowParamsBuilder = new h2.c_2.a_2();
                            flowParamsBuilder.a = new ArrayList<>(productParamsList);
                            h2.c_2 flowParams = flowParamsBuilder.a();
                            billingClient.h(this, flowParams);
                        }
                    }
                } catch (Exception e) {
                    String error = e.getMessage();
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Same steps as button1, applied to secondProductDetails.
            case R.id.button2:
                try {
                    if (secondProductDetails != null && billingClient.g()) {
                        List<h2.e_2.d> details = secondProductDetails.h;
                        if (details != null) {
                            String offerToken = details.get(0).b;
                            h2.c_2.b_2[] productParams = new h2.c_2.b_2[1];
                            h2.c_2.b_2.a_2 productParamsBuilder = new h2.c_2.b_2.a_2();
                            h2.e_2 productDetails = secondProductDetails;
                            productParamsBuilder.a = productDetails;
                            if (productDetails.a() != null) {
                                productParamsBuilder.b = productDetails.a().a;
                            }
                            productParamsBuilder.b = offerToken;
                            if (productParamsBuilder.a == null) {
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            }
                            if (offerToken == null) {
                                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                            }
                            productParams[0] = new h2.c_2.b_2(productParamsBuilder);
                            c0_2<h2.c_2.b_2> productParamsList = new c0_2<>(Arrays.asList(productParams));
                            h2.c_2.a_2 flowParamsBuilder = new h2.c_2.a_2();
                            flowParamsBuilder.a = new ArrayList<>(productParamsList);
                            h2.c_2 flowParams = flowParamsBuilder.a();
                            billingClient.h(this, flowParams);
                        }
                    }
                } catch (Exception e) {
                    String error = e.getMessage();
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                }
                break;

            // The cancel text, underlined in onCreate, opens a help page in whatever app handles
            // the view intent; if none can, the no_web string is shown instead.
            case R.id.cancel_tv:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://support.google.com/googleplay/answer/7018481"));
                    startActivity(intent);
                } catch (Exception e) {
                    String error = getString(R.string.no_web);
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears all eight bound fields; this is the case the errorTV null check in the listener's
        // b method guards against.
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

    // Called by the billing client when purchases change
    @Override
    public void q(h2.d billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        // Purchases are handled only with result code 0 and a non-null list. Code 0 with a null
        // list falls to the else-if below and, because 0 is not listed in containErrorMessage,
        // shows the default text.
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // Each purchase whose b() is 1 saves the IsPremium flag, sets RESULT_OK for the
                // caller and shows its own thank-you dialog, so two such purchases in one call
                // show two dialogs.
                if (purchase.b() == 1) {
                    //user has premium
                    PrefsUtil.putBoolean2(this, "IsPremium", true);
                    setResult(RESULT_OK);
                    // A dialog that fails to build or show is only printed, so the flag and result
                    // set above remain and the token handling below still runs.
                    try {
                        androidx.appcompat.app.b_2.a_2 confirmDialog = new androidx.appcompat.app.b_2.a_2(this);
                        confirmDialog.a.f = getString(R.string.thank_you);
                        confirmDialog.c(
                                getString(R.string.dialog_ok),
                                new RemoveAdsDialogListener(this, 0));
                        confirmDialog.a().show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JSONObject purchaseJson = purchase.c;
                    // Acknowledge the purchase if it has not been acknowledged yet
                    if (!purchaseJson.optBoolean("acknowledged", true)) {
                        // Uses the token key, and falls back to purchaseToken only when token is
                        // absent.
                        String token = purchaseJson.optString("token",
                                purchaseJson.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        j10 acknowledgeParams = new j10();
                        acknowledgeParams.r = token;
                        h2.a_2 client = billingClient;
                        v11 acknowledgeListener = new v11();
                        // The token goes to client.o only when g() is true, the token is non-empty
                        // and the B flag is set; an empty token is only logged. When o returns
                        // null the method also calls client.m(), and continue then moves on to the
                        // next purchase.
                        if (client.g()) {
                            if (TextUtils.isEmpty(acknowledgeParams.r)) {
                                com.google.android.gms.internal.play_billing.u_2.e("BillingClient",
                                        "Please provide a valid purchase token.");
                            } else if (client.B) {
                                if (client.o(new z(client, acknowledgeParams, acknowledgeListener), 30000L,
                                        new h2.j_2(0, acknowledgeListener), client.k()) == null) {
                                    client.m();
                                }
                                continue;
                            }
                        }
                        h2.d acknowledgeResult = h2.u_2.a;
                    }
                } else if (purchase.b() == 2) {
                    // Pending purchases are left as they are
                }
            }
        } else if (responseCode != 1) {
            DialogHelper.showMessage(this,
                    containErrorMessage(responseCode)
            );
        }
    }

    /**
     * Maps the listed response codes to short English texts; any other code, such as 0 or 6, gets
     * the default text.
     */
    public String containErrorMessage(int errorCode) {
        switch (errorCode) {
            case 7:
                return "item already owned";
            case 8:
                return "item not owned";
            case 4:
                return "item unavailable";
            case 5:
                return "developer error";
            case -2:
                return "feature not support";
            case -1:
                return "service disconnected";
            case -3:
                return "service timeout";
            case 2:
                return "service unavailable";
            case 3:
                return "billing unavailable";
            default:
                return "can not connect to play store app";
        }
    }

    /**
     * Abstract; the anonymous subclass in onCreate supplies its a and b methods. The outer field
     * exposes the enclosing activity to objects that receive the listener, such as the
     * MainFragmentCallback built in a.
     */
    public abstract class BillingListener implements h2.b_2 {
        public final RemoveAdsActivity outer = RemoveAdsActivity.this;
    }
}
