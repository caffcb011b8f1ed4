// Stand-in for Play Billing QueryProductDetailsParams (outside library): plain data.
package h2;

import com.google.android.gms.internal.play_billing.z3_2;

public class h_2 {
    public z3_2<b_2> a;

    public h_2(a_2 builder) {
        a = builder.a;
    }

    public static class a_2 {
        public z3_2<b_2> a;
    }

    public static class b_2 {
        public String a;
        public String b;

        public static class a_2 {
            public String a;
            public String b;

            /**
             * Unlike Play Billing, a missing id or type is not rejected.
             */
            public b_2 a() {
                b_2 product = new b_2();
                product.a = a;
                product.b = b;
                return product;
            }
        }
    }
}
