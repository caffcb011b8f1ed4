// Stand-in for the ad SDK's native ad (outside library): local placeholder texts, no icon, price,
// store, rating, advertiser or video; nothing comes from the network.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import k3.y2_2;

public class tw extends r3.b_2 {
    public a_2 c;
    private final y2_2 media = new y2_2(new vm());

    public String c() {
        return "Ad";
    }

    public String b() {
        return "Sponsored content";
    }

    public String g() {
        return "Open";
    }

    public String i() {
        return null;
    }

    public String k() {
        return null;
    }

    public String f() {
        return null;
    }

    public Double j() {
        return null;
    }

    public y2_2 h() {
        return media;
    }

    // Icon image.
    public static class a_2 {
        public Drawable b;
    }
}
