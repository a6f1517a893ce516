/*
 * A product for sale: id, current and former price, and the features it grants. productFeatures is
 * returned as stored, with no empty-list fallback.
 */
package com.renvitec.dd2002.net.common.vo;

import java.util.List;

public class ProductVO {
    private long id;
    private double price;
    private double oldPrice;
    private List<ProductFeatureVO> productFeatures;

    public long getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }
}
