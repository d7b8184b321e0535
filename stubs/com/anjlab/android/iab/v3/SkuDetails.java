// Stand-in for com.anjlab.android.iab.v3.SkuDetails (anjlab in-app billing): the price of a product
// as the store lists it (the store stand-in lists none, so nothing creates one there).
package com.anjlab.android.iab.v3;

public class SkuDetails {

    public String priceText;
    public Double priceValue;
    public String currency;
}
