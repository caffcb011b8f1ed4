// Stand-in for the Play Billing PurchasesUpdatedListener (outside library).
package h2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface g_2 {
    void q(d result, List<Purchase> purchases);
}
