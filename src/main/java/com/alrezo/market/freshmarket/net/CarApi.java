/*
 * Each method declares one server endpoint for Retrofit. Calling a method only builds a cold
 * Observable, and the POST is sent again on every subscription. Form-encoded methods send their
 * @Field parameters, or the entries of a @FieldMap, as form fields, after the RetrofitUtil proxy
 * has dropped null map values. Gson parses each reply into the declared bean. The caller usually
 * passes it through RxSchedulers.compose() and a NetObserver, which turns a code other than 200
 * into onFail. An HTTP error status arrives through onError as an HttpException instead.
 */
package com.alrezo.market.freshmarket.net;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.bean.DeleteShopCarBean;
import java.util.Map;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server API: every call is a POST relative to AppConfig.BaseUrl, answered with the JSON of
 * BaseResultBean (DeleteShopCarBean for getDeleteShopingCart). Returned by
 * RetrofitUtil.getInstance().getCarApi().
 */
public interface CarApi {
    // ---- user / auth
    @FormUrlEncoded @POST("getPhoneLogin")            Observable<BaseResultBean> getPhoneLogin(@FieldMap Map<String, String> map);
    /**
     * The caller builds the map, so the field names sent are its keys; an entry whose value is
     * null is dropped by the RetrofitUtil proxy rather than sent.
     */
    @FormUrlEncoded @POST("getWxLogin")               Observable<BaseResultBean> getWxLogin(@FieldMap Map<String, String> map);
    /**
     * After logout AppConfig.Token is "" rather than null, so this still posts a token field, only
     * an empty one.
     */
    @FormUrlEncoded @POST("getRegUserInfo")           Observable<BaseResultBean> getRegUserInfo(@Field("token") String token);
    @FormUrlEncoded @POST("getUserPhoneVCode")        Observable<BaseResultBean> getUserPhoneVCode(@FieldMap Map<String, String> map);
    /**
     * Unlike getUserPhoneVCode, this sends a single phone field and no token.
     */
    @FormUrlEncoded @POST("getUserPhoneVCodeNoToken") Observable<BaseResultBean> getUserPhoneVCodeNoToken(@Field("phone") String phone);
    @FormUrlEncoded @POST("bandUserPhone")            Observable<BaseResultBean> bandUserPhone(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("setUserLoginPsw")          Observable<BaseResultBean> setUserLoginPsw(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("resetUserPsw")             Observable<BaseResultBean> resetUserPsw(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("changeUserPsw")            Observable<BaseResultBean> changeUserPsw(@FieldMap Map<String, String> map);
    // ---- misc
    @FormUrlEncoded @POST("getAreaCodeByName")        Observable<BaseResultBean> getAreaCodeByName(@Field("name") String name);
    @FormUrlEncoded @POST("getAreaList")              Observable<BaseResultBean> getAreaList(@Field("type") String type);
    @FormUrlEncoded @POST("getNewVersionApkUrl")      Observable<BaseResultBean> getNewVersionApkUrl(@Field("type") String type);
    /**
     * The int is sent as its decimal text, for example 2 becomes type=2, the same on the wire as a
     * String field.
     */
    @FormUrlEncoded @POST("getBannerList")            Observable<BaseResultBean> getBannerList(@Field("type") int type);
    @FormUrlEncoded @POST("getInsertOption")          Observable<BaseResultBean> getInsertOption(@FieldMap Map<String, String> map);
    @POST("upLoadImg")                                Observable<BaseResultBean> upLoadImg(@Body RequestBody body); // raw image bytes
    /**
     * The params field carries a JSON string, such as a Gson-serialized RequestBean; Retrofit
     * sends it as plain form text and does not encode it itself.
     */
    @FormUrlEncoded @POST("getData")                  Observable<BaseResultBean> getData(@Field("params") String json);
    // ---- goods
    @FormUrlEncoded @POST("getRankList")              Observable<BaseResultBean> getRankList(@Field("params") String json);
    /**
     * The path keeps its case as written, capital G included. Relative paths resolve against
     * BaseUrl, which must end in a slash or Retrofit's builder rejects it.
     */
    @FormUrlEncoded @POST("GetProductListsByRank")    Observable<BaseResultBean> GetProductListsByRank(@Field("rankid") String rankId, @Field("code") String code);
    @FormUrlEncoded @POST("getNewGoodsList")          Observable<BaseResultBean> getNewGoodsList(@Field("code") String code);
    @FormUrlEncoded @POST("getGiftsList")             Observable<BaseResultBean> getGiftsList(@Field("code") String code);
    /**
     * page is a String, so callers convert the page number themselves, for example "1".
     */
    @FormUrlEncoded @POST("getScanEatList")           Observable<BaseResultBean> getScanEatList(@Field("page") String page, @Field("type") String type, @Field("code") String code);
    @FormUrlEncoded @POST("getProductListByIndex")    Observable<BaseResultBean> getProductListByIndex(@Field("type") String type, @Field("code") String code);
    @FormUrlEncoded @POST("getProductListBySeachKey") Observable<BaseResultBean> getProductListBySeachKey(@Field("key") String key, @Field("code") String code);
    @FormUrlEncoded @POST("getProductDetailByID")     Observable<BaseResultBean> getProductDetailByID(@Field("pid") String pid);
    @FormUrlEncoded @POST("getRelevantProduct")       Observable<BaseResultBean> getRelevantProduct(@Field("pid") String pid);
    @FormUrlEncoded @POST("getBuyLog")                Observable<BaseResultBean> getBuyLog(@Field("pid") String pid, @Field("page") String page);
    // ---- cart
    @FormUrlEncoded @POST("getShopingCartList")       Observable<BaseResultBean> getShopingCartList(@Field("token") String token);
    @FormUrlEncoded @POST("getInsertShopingCart")     Observable<BaseResultBean> getInsertShopingCart(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getUpdateShopingCartNum")  Observable<BaseResultBean> getUpdateShopingCartNum(@FieldMap Map<String, String> map);
    /**
     * This is the only call with its own result type. NetObserver also reads code and msg from
     * DeleteShopCarBean, so success is still decided by a code of 200. scids goes as one field.
     */
    @FormUrlEncoded @POST("getDeleteShopingCart")     Observable<DeleteShopCarBean> getDeleteShopingCart(@Field("scids") String scids, @Field("token") String token);
    // ---- address / station
    @FormUrlEncoded @POST("getUserAddress")           Observable<BaseResultBean> getUserAddress(@Field("token") String token);
    @FormUrlEncoded @POST("getUserDefaultAddress")    Observable<BaseResultBean> getUserDefaultAddress(@Field("token") String token);
    @FormUrlEncoded @POST("getInsertShipAddress")     Observable<BaseResultBean> getInsertShipAddress(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getUpdateShipAddress")     Observable<BaseResultBean> getUpdateShipAddress(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("deleteAddress")            Observable<BaseResultBean> deleteAddress(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("setDefaultAddress")        Observable<BaseResultBean> setDefaultAddress(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getMerchantListByLBS")     Observable<BaseResultBean> getMerchantListByLBS(@FieldMap Map<String, String> map);
    // ---- orders / pay
    @FormUrlEncoded @POST("getCreateShoppingCartOrder") Observable<BaseResultBean> getCreateShoppingCartOrder(@Field("scids") String scids, @Field("token") String token, @Field("said") String said);
    @FormUrlEncoded @POST("getSingleBuy")             Observable<BaseResultBean> getSingleBuy(@Field("pid") String pid, @Field("token") String token, @Field("num") String num, @Field("code") String code, @Field("said") String said);
    @FormUrlEncoded @POST("appUnifiedOrder")          Observable<BaseResultBean> appUnifiedOrder(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getUserOrderListData")     Observable<BaseResultBean> getUserOrderListData(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getUserOrderDetail")       Observable<BaseResultBean> getUserOrderDetail(@Field("oid") String oid);
    // ---- after-sale / refund
    @FormUrlEncoded @POST("listReasonType")           Observable<BaseResultBean> listReasonType(@Field("mid") String mid);
    /**
     * The path is capitalized as written; like listReasonType, it takes only the merchant id mid.
     */
    @FormUrlEncoded @POST("ListType")                 Observable<BaseResultBean> ListType(@Field("mid") String mid);
    @FormUrlEncoded @POST("getInsertReplenishment")   Observable<BaseResultBean> getInsertReplenishment(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("listState")                Observable<BaseResultBean> listState(@Field("type") String type);
    @FormUrlEncoded @POST("getInsertRefund")          Observable<BaseResultBean> getInsertRefund(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getReplenishmentList")     Observable<BaseResultBean> getReplenishmentList(@FieldMap Map<String, String> map);
    // ---- merchant
    @FormUrlEncoded @POST("getMerchantData")          Observable<BaseResultBean> getMerchantData(@Field("mid") String mid);
    @FormUrlEncoded @POST("getMerchantInfo")          Observable<BaseResultBean> getMerchantInfo(@Field("mid") String mid);
    @FormUrlEncoded @POST("getUpdateMerchantData")    Observable<BaseResultBean> getUpdateMerchantData(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getMyMerchantList")        Observable<BaseResultBean> getMyMerchantList(@Field("mid") String mid);
    @FormUrlEncoded @POST("getMyPeopleList")          Observable<BaseResultBean> getMyPeopleList(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("getMerchantUserOrderData") Observable<BaseResultBean> getMerchantUserOrderData(@FieldMap Map<String, String> map);
    /**
     * date is sent as given text; nothing here checks its format.
     */
    @FormUrlEncoded @POST("getTotalOutMerchantOrder") Observable<BaseResultBean> getTotalOutMerchantOrder(@Field("mid") String mid, @Field("date") String date);
    @FormUrlEncoded @POST("getFenOutMerchantOrder")   Observable<BaseResultBean> getFenOutMerchantOrder(@Field("mid") String mid, @Field("date") String date);
    @FormUrlEncoded @POST("getReplenishmentOrder")    Observable<BaseResultBean> getReplenishmentOrder(@Field("mid") String mid, @Field("date") String date);
    // ---- wallet
    @FormUrlEncoded @POST("getUserAccountLog")        Observable<BaseResultBean> getUserAccountLog(@FieldMap Map<String, String> map);
}
