// Stand-in for Play Billing AcknowledgePurchaseResponseListener (outside library): ignores the result.
package com.google.android.gms.internal.ads;

public class v11 {
    public void a(h2.d result) {
    }
}
