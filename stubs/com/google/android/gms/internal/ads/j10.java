// Stand-in for Play Billing AcknowledgePurchaseParams (outside library): the purchase token.
package com.google.android.gms.internal.ads;

public class j10 {
    public String r;
}
