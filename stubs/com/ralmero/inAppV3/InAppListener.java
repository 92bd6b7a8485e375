// Stand-in for the billing library's listener of paid purchases.
package com.ralmero.inAppV3;

public interface InAppListener {
    void UpdateAgainstResponse(String SKU);
}
