/*
 * Holds a response envelope: msg, an int code, and entries as either a flat data list or datas, a
 * list of lists, alongside a sumpage count. Entries are DataListBean records, one wide type read
 * through getters, which can carry a PayInfo as pay and GoodsListBean items in goods and
 * ProductList. FirstListData and SecondListData form a separate two-level category tree. Apart
 * from those two and six GoodsListBean setters, no field has a setter, so the rest can be written
 * only from inside these classes or by reflection and read null or 0 until then.
 */
package com.alrezo.market.freshmarket.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Writing this object with Java serialization also writes every non-null DataListBean, PayInfo and
 * GoodsListBean it reaches, and would throw NotSerializableException if any of them lacked
 * Serializable. With no serialVersionUID declared, the runtime derives one from the class shape,
 * so adding or removing fields makes earlier serialized forms fail to read back.
 */
public class BaseResultBean implements Serializable {
    private String msg;
    private int code;

    /**
     * Nested form of the entries, where each inner list is one group of records. Nothing here
     * relates datas to data or to sumpage, so a reader must check which one the response filled
     * and treat the other as possibly null.
     */
    private ArrayList<ArrayList<DataListBean>> datas;
    /**
     * Primitive int, so it reads 0 when absent. getSumpage returns it unchanged, with no check
     * against the size of datas.
     */
    private int sumpage;



    /**
     * Flat form of the entries. getData returns this list object itself, so a caller that adds or
     * removes items changes the bean's contents.
     */
    private ArrayList<DataListBean> data;


    public ArrayList<ArrayList<DataListBean>> getDatas() {
        return datas;
    }

    public int getSumpage() {
        return sumpage;
    }

    public ArrayList<DataListBean> getData() {
        return data;
    }

    /**
     * Returns 0 when the code was never written, since the field is a primitive int.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Static nested, so records exist without an enclosing BaseResultBean. All scalar fields are
     * Strings except intVersionCode, so numbers arrive as text. A caller parsing one, as in
     * Double.parseDouble(getMonPrice()), gets a NullPointerException on null and a
     * NumberFormatException on text such as "abc".
     */
    public static class DataListBean implements Serializable {

        /**
         * At most one payment payload per record. It stays null unless filled, and getPay returns
         * it without a check.
         */
        private DataListBean.PayInfo pay;
        /**
         * name and Name are two separate fields because Java names are case-sensitive. getname
         * reads name and getName reads Name, so the getter's exact capitalisation decides which
         * value comes back.
         */
        private String name;
        private String chvName;
        private String chvAddress;
        private String Name;
        private String Code;
        private String flag;
        /**
         * Token and RyToken further down are unrelated fields, each read only through its own
         * getter, getToken or getRyToken.
         */
        private String Token;
        private String monPrice;
        private String intCount;
        private String MonSalePrice;
        private String monSumOrderMoney;
        /**
         * monMarketPrice and MonMarketPrice are likewise distinct: getmonMarketPrice returns the
         * first and getMonMarketPrice the second.
         */
        private String monMarketPrice;
        private String MonMarketPrice;
        private String intSaleCount;
        private String intStoreCount;
        private String intBuyType;
        private String monSalePrice;
        private String Distance;



        private String strFirstProductImg;

        /**
         * These getters precede the fields they read, which Java allows because field names
         * resolve across the whole class body.
         */
        public String getChvUpdateDescription() {
            return chvUpdateDescription;
        }

        public String getIntApkSize() {
            return intApkSize;
        }

        /**
         * intApkSize is held as text, so any size arithmetic first needs parsing, and a null or
         * non-numeric value fails there.
         */
        private String  chvUpdateDescription;
        private String  chvMerchantPhone;
        private String  intApkSize;


        public String getChvMerchantPhone() {
            return chvMerchantPhone;
        }



        private String chvAppHeadImg;
        /**
         * The only primitive in this record. It reads 0 when absent and compares numerically, so
         * 12 > 9 holds, whereas comparing the String fields around it as text puts "12" before
         * "9".
         */
        private int intVersionCode;
        private String chvApkUrl;
        private String chvNewVersion;


        public String getChvAppHeadImg() {
            return chvAppHeadImg;
        }

        public int getIntVersionCode() {
            return intVersionCode;
        }

        public String getMonAppSalePrice() {
            return monAppSalePrice;
        }

        private String monAppSalePrice;

        public String getChvApkUrl() {
            return chvApkUrl;
        }

        public String getChvNewVersion() {
            return chvNewVersion;
        }


        public String getRyToken() {
            return RyToken;
        }

        private String RyToken;


        public String getIntAreasID() {
            return intAreasID;
        }

        private String intAreasID;

        public String getCode() {
            return Code;
        }

        public String getMonPrice() {
            return monPrice;
        }

        private String chvPName;

        public String getChvPName() {
            return chvPName;
        }

        private String intReplenishmentID;

        public String getIntReplenishmentID() {
            return intReplenishmentID;
        }

        private String chvReason;

        public String getChvReason() {
            return chvReason;
        }

        public String getIntNum() {
            return intNum;
        }

        private String chvNote;
        private String intNum;

        public String getChvNote() {
            return chvNote;
        }

        /**
         * Six text fields with getters only, timestamp included, so any numeric use requires
         * parsing. It must be Serializable because a DataListBean holding a non-null pay would
         * otherwise fail to serialize.
         */
        public static class PayInfo implements Serializable {

            private String appId;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            private String sign;

            public String getAppId() {
                return appId;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }

        public String getFlag() {
            return flag;
        }

        /**
         * Lower-case n: this reads the field name, not Name.
         */
        public String getname() {
            return name;
        }

        public String getName() {
            return Name;
        }

        /**
         * cheNote is a separate field from chvNote above, and getCheNote and getChvNote each
         * return only their own value.
         */
        private String cheNote;

        public String getCheNote() {
            return cheNote;
        }

        private String chvrname;

        public String getChvrname() {
            return chvrname;
        }

        private String chvImgUrl;

        public String getChvImgUrl() {
            return chvImgUrl;
        }

        public String getChvName() {
            return chvName;
        }

        public String getIntCount() {
            return intCount;
        }

        public String getMonSumOrderMoney() {
            return monSumOrderMoney;
        }

        private String intSumOrderCount;

        public String getIntSumOrderCount() {
            return intSumOrderCount;
        }

        private String intAllCount;

        public String getIntAllCount() {
            return intAllCount;
        }

        private String intMonth;

        public String getIntMonth() {
            return intMonth;
        }

        private String monReward;

        public String getMonReward() {
            return monReward;
        }

        private String intRegUserID;

        public String getIntRegUserID() {
            return intRegUserID;
        }

        private String chvPhone2;

        public String getChvPhone2() {
            return chvPhone2;
        }

        private String chvRealName;

        public String getChvRealName() {
            return chvRealName;
        }

        private String chvKeywords;

        public String getChvKeywords() {
            return chvKeywords;
        }

        /**
         * The week, month and day fields are independent Strings, each with its own getter.
         * Nothing here computes, orders or totals them, and they stay null unless filled.
         */
        private String week1;

        public String getWeek1() {
            return week1;
        }

        private String week2;

        public String getWeek2() {
            return week2;
        }

        private String week3;

        public String getWeek3() {
            return week3;
        }

        private String week4;

        public String getWeek4() {
            return week4;
        }

        private String month3;

        public String getMonth3() {
            return month3;
        }

        private String month1;

        public String getMonth1() {
            return month1;
        }

        private String day3;
        private String day4;

        public String getDay3() {
            return day3;
        }

        public String getDay4() {
            return day4;
        }

        private String intSumAppendComment;

        public String getIntSumAppendComment() {
            return intSumAppendComment;
        }

        private String intSumPIcComment;

        public String getIntSumPIcComment() {
            return intSumPIcComment;
        }

        private String monSumMonty;

        public String getMonSumMonty() {
            return monSumMonty;
        }

        private String day2;

        public String getDay2() {
            return day2;
        }

        private String month4;

        public String getMonth4() {
            return month4;
        }

        private String day1;

        public String getDay1() {
            return day1;
        }

        private String month2;

        public String getMonth2() {
            return month2;
        }

        /**
         * ProductList and goods further down hold the same GoodsListBean type but are separate
         * lists. Each getter returns its list object itself, so editing the returned list edits
         * the record.
         */
        private ArrayList<GoodsListBean> ProductList;

        public ArrayList<GoodsListBean> getProductList() {
            return ProductList;
        }

        private String dtmPayTime;

        public String getDtmPayTime() {
            return dtmPayTime;
        }

        public String getChvAddress() {
            return chvAddress;
        }

        /**
         * intStateCode and intState below are distinct fields read by different getters. One does
         * not follow from the other.
         */
        private String intStateCode;

        public String getIntStateCode() {
            return intStateCode;
        }

        public String getStrFirstProductImg() {
            return strFirstProductImg;
        }

        private String intSumCount;

        public String getIntSumCount() {
            return intSumCount;
        }

        /**
         * Capital-M field read by getMonRealPayAmount. As a String it carries whatever text was
         * stored, with no number format enforced.
         */
        private String MonRealPayAmount;

        public String getMonRealPayAmount() {
            return MonRealPayAmount;
        }

        private String chvTradeNo;

        public String getChvTradeNo() {
            return chvTradeNo;
        }

        private String intState;

        public String getIntState() {
            return intState;
        }

        private String intUserOrderID;

        public String getIntUserOrderID() {
            return intUserOrderID;
        }

        private String intPhoneCodeID;

        public String getIntPhoneCodeID() {
            return intPhoneCodeID;
        }

        public DataListBean.PayInfo getPay() {
            return pay;
        }

        private String strUserOrderID;

        public String getStrUserOrderID() {
            return strUserOrderID;
        }

        private String intType;

        public String getIntType() {
            return intType;
        }

        private String monBalance;

        public String getMonBalance() {
            return monBalance;
        }

        /**
         * Eight String fields, intDefault included, so tests on it compare text. For example,
         * "1".equals(getIntDefault()) tolerates null, where getIntDefault().equals("1") would
         * throw on null.
         */
        private String intShippingAddressID;
        private String chvConsignee;
        private String chvProvince;
        private String chvCity;
        private String chvDistrict;
        private String chvStreetAddress;
        private String chvPhone;
        private String intDefault;

        public String getIntShippingAddressID() {
            return intShippingAddressID;
        }

        public String getChvConsignee() {
            return chvConsignee;
        }

        public String getChvProvince() {
            return chvProvince;
        }

        public String getChvCity() {
            return chvCity;
        }

        public String getChvDistrict() {
            return chvDistrict;
        }

        public String getChvStreetAddress() {
            return chvStreetAddress;
        }

        public String getChvPhone() {
            return chvPhone;
        }

        public String getIntDefault() {
            return intDefault;
        }

        private String chvMName;

        public String getChvMName() {
            return chvMName;
        }

        private String intMerchantID;

        public String getIntMerchantID() {
            return intMerchantID;
        }

        private String Address;

        public String getAddress() {
            return Address;
        }

        public String getDistance() {
            return Distance;
        }

        private ArrayList<GoodsListBean> goods;

        public ArrayList<GoodsListBean> getGoods() {
            return goods;
        }

        private String sumPrice;

        public String getSumPrice() {
            return sumPrice;
        }

        private String sumCount;

        public String getSumCount() {
            return sumCount;
        }

        public String getToken() {
            return Token;
        }

        public String getMonSalePrice() {
            return monAppSalePrice;
        }

        /**
         * Capital-M getter that returns MonMarketPrice. getmonMarketPrice below returns the
         * lower-case field instead.
         */
        public String getMonMarketPrice() {
            return MonMarketPrice;
        }

        public String getmonSalePrice() {
            return monAppSalePrice;
        }

        public String getmonMarketPrice() {
            return monMarketPrice;
        }

        private String chvYunUserID;

        public String getChvYunUserID() {
            return chvYunUserID;
        }

        private String chvYunPsw;


        public String getChvYunPsw() {
            return chvYunPsw;
        }

        private String chvHeadImgUrl;

        public String getChvHeadImgUrl() {
            return chvHeadImgUrl;
        }

        private String chvNickName;

        public String getChvNickName() {
            return chvNickName;
        }

        private String intSumComment;

        public String getIntSumComment() {
            return intSumComment;
        }

        /**
         * A list of texts rather than one String. It is null until filled and is returned by
         * getChvContent as the same list object.
         */
        private ArrayList<String> chvContent;

        public ArrayList<String> getChvContent() {
            return chvContent;
        }

        private ArrayList<String> imgs;

        public ArrayList<String> getImgs() {
            return imgs;
        }

        private String chvUnit;


        /**
         * A String here, whereas BannerItem.DataBean keeps a field of the same name as an int, so
         * values moved between the two must be converted.
         */
        private String intIsRecommend;

        public String getIntIsRecommend() {
            return intIsRecommend;
        }

        public String getChvUnit() {
            return chvUnit;
        }


        /**
         * These product fields share names with BannerItem.DataBean but are all Strings, intCityID
         * included where DataBean uses a long. Converting between them needs parsing, as in
         * Long.parseLong(getIntCityID()), which throws on null or non-digit text.
         */
        private String intProductID;//商品id
        private String intCityID;
        private String chvTitle;
        private String chvSpec;
        private String chvKeyWords;
        private String chvDescription;
        private String chvFeature;
        private String chvMd5;
        private String chvMainImageUrl;

        public String getChvFeature() {
            return chvFeature;
        }

        public String getIntProductID() {
            return intProductID;
        }

        public String getIntCityID() {
            return intCityID;
        }

        public String getChvTitle() {
            return chvTitle;
        }

        public String getChvSpec() {
            return chvSpec;
        }

        public String getChvKeyWords() {
            return chvKeyWords;
        }

        public String getChvDescription() {
            return chvDescription;
        }

        public String getChvMd5() {
            return chvMd5;
        }

        public String getChvMainImageUrl() {
            return chvMainImageUrl;
        }

        public String getIntSaleCount() {
            return intSaleCount;
        }

        public String getIntStoreCount() {
            return intStoreCount;
        }

        public String getIntBuyType() {
            return intBuyType;
        }


        private String intAdvertID;//广告id

        public String getIntAdvertID() {
            return intAdvertID;
        }

        private String monOrderPrice;//下单价格

        public String getMonOrderPrice() {
            return monOrderPrice;
        }


        private String chvUrl;

        public String getChvUrl() {
            return chvUrl;
        }
        private String intrankid;//排名

        public String getIntrankid() {
            return intrankid;
        }




        private String chvSeoTitle;//Seo标题

        public String getChvSeoTitle() {
            return chvSeoTitle;
        }

        /**
         * dtmInTime is also declared in GoodsListBean; the two are separate fields on different
         * objects.
         */
        private String dtmInTime;

        public String getDtmInTime() {
            return dtmInTime;
        }
        /**
         * Item type for the goods and ProductList lists. It is static, so items can be created
         * directly with new. It is Serializable because a DataListBean holding these lists
         * serializes each element. Unlike the enclosing classes, it has six setters.
         */
        public static class GoodsListBean implements Serializable {
            private String chvMainImageUrl;

            public void setChvMainImageUrl(String chvMainImageUrl) {
                this.chvMainImageUrl = chvMainImageUrl;
            }

            public void setIntProductID(String intProductID) {
                this.intProductID = intProductID;
            }

            public void setChvTitle(String chvTitle) {
                this.chvTitle = chvTitle;
            }

            /**
             * Accepts any String without checks, so a caller may store text that later fails
             * numeric parsing.
             */
            public void setIntNum(String intNum) {
                this.intNum = intNum;
            }

            private String intShoppingCartID;

            public String getIntShoppingCartID() {
                return intShoppingCartID;
            }

            private String intProductID;

            public String getIntProductID() {
                return intProductID;
            }

            private String intState;

            public String getIntState() {
                return intState;
            }

            private String intNum;

            public String getIntNum() {
                return intNum;
            }

            private String monSumPrice;

            public String getMonSumPrice() {
                return monSumPrice;
            }


            private String intUserID;

            public String getIntUserID() {
                return intUserID;
            }

            public void setMonSalePrice(String monSalePrice) {
                this.monAppSalePrice = monSalePrice;
            }

            private String MonSalePrice;

            public String getMonSalePrice() {
                return monAppSalePrice;
            }
            private String monAppSalePrice;
            private String MonStockPrice;

            public String getMonStockPrice() {
                return MonStockPrice;
            }

            private String chvTitle;
            private String intStoreCount;

            public String getIntStoreCount() {
                return intStoreCount;
            }

            public String getChvMainImageUrl() {
                return chvMainImageUrl;
            }

            public String getChvTitle() {
                return chvTitle;
            }
            private String chvSpec;

            public void setChvSpec(String chvSpec) {
                this.chvSpec = chvSpec;
            }

            public String getChvSpec() {
                return chvSpec;
            }

            private String chvUnit;

            public String getChvUnit() {
                return chvUnit;
            }

            private String intCount;

            public String getIntCount() {
                return intCount;
            }

            private String monPrice;

            public String getMonPrice() {
                return monPrice;
            }

            private String dtmInTime;

            public String getDtmInTime() {
                return dtmInTime;
            }

            private String intOrderDetailID;

            public String getIntOrderDetailID() {
                return intOrderDetailID;
            }

            private String intOrderID;

            public String getIntOrderID() {
                return intOrderID;
            }

            /**
             * monPurchasePrice, monCostPrice, MonStockPrice, monSumPrice and monPrice are
             * independent text fields. Nothing in this class derives one from another or checks
             * that they agree.
             */
            private String monPurchasePrice;

            public String getMonPurchasePrice() {
                return monPurchasePrice;
            }

            private String monCostPrice;

            public String getMonCostPrice() {
                return monCostPrice;
            }

            private String intDetailState;

            public String getIntDetailState() {
                return intDetailState;
            }

            private String chvPName;

            public String getChvPName() {
                return chvPName;
            }

            private String intSumCount;

            public String getIntSumCount() {
                return intSumCount;
            }
        }


    }

    /**
     * Static nested in BaseResultBean, not in DataListBean, and no field of the envelope refers to
     * it. Each instance is a category node whose childrenList holds SecondListData entries.
     */
    public static class FirstListData implements Serializable{

        private String categoryId;
        private String categoryName;
        private String categoryIcon;
        private String categoryImage;
        private ArrayList<SecondListData> childrenList;

        public String getCategoryImage() {
            return categoryImage;
        }

        public void setCategoryImage(String categoryImage) {
            this.categoryImage = categoryImage;
        }

        public ArrayList<SecondListData> getChildrenList() {
            return childrenList;
        }

        /**
         * Stores the given list reference, so later changes to that list show through
         * getChildrenList. null is accepted and returned as is.
         */
        public void setChildrenList(ArrayList<SecondListData> childrenList) {
            this.childrenList = childrenList;
        }

        public String getCategoryIcon() {
            return categoryIcon;
        }

        public void setCategoryIcon(String categoryIcon) {
            this.categoryIcon = categoryIcon;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        /**
         * Leaf level of the tree: it holds no list of its own, so nesting stops at two levels.
         */
        public static class SecondListData implements Serializable {
            private String childCategoryId;

            public String getChildCategoryId() {
                return childCategoryId;
            }

            public void setChildCategoryId(String childCategoryId) {
                this.childCategoryId = childCategoryId;
            }

            public String getChildCategoryName() {
                return childCategoryName;
            }

            public void setChildCategoryName(String childCategoryName) {
                this.childCategoryName = childCategoryName;
            }

            public String getChildCategoryImage() {
                return childCategoryImage;
            }

            public void setChildCategoryImage(String childCategoryImage) {
                this.childCategoryImage = childCategoryImage;
            }

            private String childCategoryName;
            private String childCategoryImage;
        }
    }

}
