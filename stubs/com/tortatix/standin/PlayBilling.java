package com.tortatix.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Google Play Billing (the store is not rebuilt). Whoever runs it sets up the store's
 * product list, and queries and purchases are answered from that list. It takes no money: every
 * purchase of a listed product answers unpaid.
 */
public class PlayBilling {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ERROR = 6;

    public static final class Product {
        public final String sku;
        public final String price;
        public final String currency;
        public final String type;

        Product(String sku, String price, String currency, String type) {
            this.sku = sku;
            this.price = price;
            this.currency = currency;
            this.type = type;
        }
    }

    public static final class Purchase {
        public final int code;
        public final String token;

        Purchase(int code, String token) {
            this.code = code;
            this.token = token;
        }
    }

    public static PlayBilling store = new PlayBilling();

    private final Map<String, Product> products = new LinkedHashMap<>();
    public boolean online = true;

    public void addProduct(String sku, String price, String currency, String type) {
        products.put(sku, new Product(sku, price, currency, type));
    }

    /**
     * The listed products among skus; null when the store cannot be reached.
     */
    public List<Product> query(List<String> skus) {
        if (!online) {
            return null;
        }
        List<Product> found = new ArrayList<>();
        for (String sku : skus) {
            if (products.containsKey(sku)) {
                found.add(products.get(sku));
            }
        }
        return found;
    }

    /**
     * What the buyer does at the payment sheet. This stand-in takes no money, so nobody pays.
     */
    protected int answer(Product product) {
        return ERROR;
    }

    public Purchase purchase(String sku) {
        Product product = online ? products.get(sku) : null;
        int code = product == null ? ITEM_UNAVAILABLE : answer(product);
        return new Purchase(code, code == OK ? UUID.randomUUID().toString() : null);
    }
}
