// Stand-in for the Play Billing product-details listener (obfuscated n0.d).
package n0;

import java.util.ArrayList;

public interface d {
    void a(h2.d result, ArrayList productDetails);
}
