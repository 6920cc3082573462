/*
 * Carries a response made of an int code, a msg text and data, a list of lists of DataBean product
 * records. Each field has a plain getter and setter with no checks, copying or null handling, so
 * values pass through exactly as stored. DataBean types its values as long, double and int, while
 * the same-named fields in BaseResultBean.DataListBean are Strings, so moving a record between the
 * two needs parsing one way and formatting the other.
 */
package com.alrezo.market.freshmarket.bean;

import java.util.List;

public class BannerItem {


    /**
     * Primitive int, so it reads 0 until setCode is called, and a 0 cannot be told apart from a
     * value that was never set.
     */
    private int code;

    private String msg;

    /**
     * The outer list groups inner lists of records. It is null until setData runs, and getData
     * hands back this same list object, so changes made through it change this bean.
     */
    private List<List<DataBean>> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<List<DataBean>> getData() {
        return data;
    }

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created on its own without a BannerItem instance.
     */
    public static class DataBean {

        /**
         * Kept as a String, whereas intCityID below is a long, so code comparing the two must
         * convert one of them.
         */
        private String intProductID;

        private long intCityID;

        private String chvTitle;

        private String chvSpec;

        private String chvKeyWords;

        private String chvDescription;

        private String chvFeature;

        private String chvMd5;

        private String chvMainImageUrl;

        /**
         * Both sale prices are doubles, so sums carry binary rounding error: 0.1 + 0.2 yields
         * 0.30000000000000004, and totals need rounding before display.
         */
        private double monAppSalePrice;

        private double MonSalePrice;

        /**
         * An int, unlike the double prices above, so it holds no fraction: a cast such as (int)
         * 12.5 stores 12.
         */
        private int MonMarketPrice;

        private int intSaleCount;

        private int intStoreCount;

        private int intBuyType;

        private int intIsRecommend;

        public String getIntProductID() {
            return intProductID;
        }

        public void setIntProductID(String intProductID) {
            this.intProductID = intProductID;
        }

        public long getIntCityID() {
            return intCityID;
        }

        public void setIntCityID(long intCityID) {
            this.intCityID = intCityID;
        }

        public String getChvTitle() {
            return chvTitle;
        }

        public void setChvTitle(String chvTitle) {
            this.chvTitle = chvTitle;
        }

        public String getChvSpec() {
            return chvSpec;
        }

        public void setChvSpec(String chvSpec) {
            this.chvSpec = chvSpec;
        }

        public String getChvKeyWords() {
            return chvKeyWords;
        }

        public void setChvKeyWords(String chvKeyWords) {
            this.chvKeyWords = chvKeyWords;
        }

        public String getChvDescription() {
            return chvDescription;
        }

        public void setChvDescription(String chvDescription) {
            this.chvDescription = chvDescription;
        }

        public String getChvFeature() {
            return chvFeature;
        }

        public void setChvFeature(String chvFeature) {
            this.chvFeature = chvFeature;
        }

        public String getChvMd5() {
            return chvMd5;
        }

        public void setChvMd5(String chvMd5) {
            this.chvMd5 = chvMd5;
        }

        public String getChvMainImageUrl() {
            return chvMainImageUrl;
        }

        public void setChvMainImageUrl(String chvMainImageUrl) {
            this.chvMainImageUrl = chvMainImageUrl;
        }

        public double getMonAppSalePrice() {
            return monAppSalePrice;
        }

        public void setMonAppSalePrice(double monAppSalePrice) {
            this.monAppSalePrice = monAppSalePrice;
        }

        public double getMonSalePrice() {
            return MonSalePrice;
        }

        /**
         * The parameter differs from the field only by its lower-case first letter, so the plain
         * assignment reaches the field without this.
         */
        public void setMonSalePrice(double monSalePrice) {
            MonSalePrice = monSalePrice;
        }

        public int getMonMarketPrice() {
            return MonMarketPrice;
        }

        /**
         * Same case difference as setMonSalePrice: monMarketPrice is the parameter and
         * MonMarketPrice the field, so no this is needed.
         */
        public void setMonMarketPrice(int monMarketPrice) {
            MonMarketPrice = monMarketPrice;
        }

        public int getIntSaleCount() {
            return intSaleCount;
        }

        public void setIntSaleCount(int intSaleCount) {
            this.intSaleCount = intSaleCount;
        }

        public int getIntStoreCount() {
            return intStoreCount;
        }

        public void setIntStoreCount(int intStoreCount) {
            this.intStoreCount = intStoreCount;
        }

        public int getIntBuyType() {
            return intBuyType;
        }

        public void setIntBuyType(int intBuyType) {
            this.intBuyType = intBuyType;
        }

        public int getIntIsRecommend() {
            return intIsRecommend;
        }

        public void setIntIsRecommend(int intIsRecommend) {
            this.intIsRecommend = intIsRecommend;
        }
    }
}
