// Stand-in for com.anjlab.android.iab.v3.SkuDetails (anjlab in-app billing): the price of a product
// as the store lists it (the store stand-in lists none, so nothing creates one there).
package com.anjlab.android.iab.v3;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    public final String priceText;
    public final Double priceValue;
    public final String currency;

    public SkuDetails(JSONObject source) throws JSONException {
        priceText = source.getString("price");
        priceValue = source.getLong("price_amount_micros") / 1000000.0;
        currency = source.getString("price_currency_code");
    }
}
