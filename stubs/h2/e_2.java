// Stand-in for Play Billing ProductDetails (outside library): plain data.
package h2;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public String c;
    public String b;
    public List<d> h;

    // One subscription offer with one pricing phase.
    public e_2(String productId, String type, String price) {
        c = productId;
        b = type;
        b_2 phase = new b_2();
        phase.a = price;
        d offer = new d();
        offer.b = "standin-token";
        offer.c = new c_2();
        offer.c.a = new ArrayList<>(List.of(phase));
        h = new ArrayList<>(List.of(offer));
    }

    // Subscriptions have no one-time purchase offer.
    public a_2 a() {
        return null;
    }

    public static class d {
        public String a;
        public String b;
        public c_2 c;
    }

    public static class c_2 {
        public List<b_2> a;
    }

    public static class b_2 {
        public String a;
    }

    public static class a_2 {
        public String a;
    }
}
