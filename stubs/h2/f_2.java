// Stand-in for the Play Billing PurchasesResponseListener (outside library).
package h2;

import java.util.List;

public interface f_2 {
    void d(List purchases);
}
