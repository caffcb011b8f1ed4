// Stand-in for Play Billing BillingFlowParams (outside library): plain data.
package h2;

import java.util.ArrayList;

public class c_2 {
    public ArrayList<b_2> a;

    public static class a_2 {
        public ArrayList<b_2> a;

        /**
         * Unlike Play Billing's build, accepts a missing product list.
         */
        public c_2 a() {
            c_2 params = new c_2();
            params.a = a;
            return params;
        }
    }

    public static class b_2 {
        public e_2 a;
        public String b;

        public b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class a_2 {
            public e_2 a;
            public String b;
        }
    }
}
