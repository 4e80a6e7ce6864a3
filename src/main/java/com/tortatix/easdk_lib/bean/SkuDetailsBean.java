/*
 * Holds one store product as getPurchaseProducts copies it from PlayBilling; the fields are
 * public, so callers can read and change them directly.
 */
package com.tortatix.easdk_lib.bean;

/**
 * One store product's details.
 */
public class SkuDetailsBean {
    public String mPrice;
    public String mPriceCurrencyCode;
    public String mSku;
    public String mType;

    public SkuDetailsBean(String sku, String price, String priceCurrencyCode, String type) {
        mSku = sku;
        mPrice = price;
        mPriceCurrencyCode = priceCurrencyCode;
        mType = type;
    }

    public String getmSku() {
        return mSku;
    }
}
