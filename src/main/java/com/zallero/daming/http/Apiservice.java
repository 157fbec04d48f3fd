/*
 * Declares the Retrofit contract for every remote call the app makes: login and registration, the
 * shop, cart, orders and payments, coupons, group-buy and flash-sale goods, home services, and the
 * property, visitor, activity and neighborhood-circle features. Each method describes one HTTP
 * request through its annotations and returns an RxJava Observable. The request runs only when
 * that Observable is subscribed, and a second subscription sends a second request. Most methods
 * emit a Result wrapper around a bean, while getShopBean emits its bean directly. Almost every
 * request carries a Domain-Name header naming one of four host groups: platform, api, property or
 * investigation. One call uses a full absolute URL instead.
 */
package com.zallero.daming.http;

import com.zallero.daming.base.ArticleListBean;
import com.zallero.daming.bean.ArticleDetailBean;
import com.zallero.daming.bean.AssembleProductDetailsBean;
import com.zallero.daming.bean.AssembleProductListBean;
import com.zallero.daming.bean.BalanceBean;
import com.zallero.daming.bean.BalanceChangeRecordBean;
import com.zallero.daming.bean.BannerBean;
import com.zallero.daming.bean.BaseUrlBean;
import com.zallero.daming.bean.CategoryBean;
import com.zallero.daming.bean.CircleCommenBean;
import com.zallero.daming.bean.CityAreaBean;
import com.zallero.daming.bean.CollectGoodsAddressBean;
import com.zallero.daming.bean.CollectionListBean;
import com.zallero.daming.bean.ComlaintLogBean;
import com.zallero.daming.bean.CouponCoreBean;
import com.zallero.daming.bean.CouponDetailsBean;
import com.zallero.daming.bean.CouponGiftPackageBean;
import com.zallero.daming.bean.CouponpackBean;
import com.zallero.daming.bean.DoorListBean;
import com.zallero.daming.bean.DynamicClassBean;
import com.zallero.daming.bean.FamilyChageBean;
import com.zallero.daming.bean.FamlyDeleteBean;
import com.zallero.daming.bean.GiveWaterClassBean;
import com.zallero.daming.bean.GiveWaterListBean;
import com.zallero.daming.bean.GiveWaterOrderBean;
import com.zallero.daming.bean.GridsBean;
import com.zallero.daming.bean.GroupProductBean;
import com.zallero.daming.bean.HomeServiceBean;
import com.zallero.daming.bean.IntegralListBean;
import com.zallero.daming.bean.InvestigationBean;
import com.zallero.daming.bean.InvestigationSerializableBean;
import com.zallero.daming.bean.LevelBean;
import com.zallero.daming.bean.LikeProductsBean;
import com.zallero.daming.bean.LoginBean;
import com.zallero.daming.bean.MainHomeBean;
import com.zallero.daming.bean.MoveAboutDetailsBean;
import com.zallero.daming.bean.MoveAboutListBean;
import com.zallero.daming.bean.MyCommDynamicBean;
import com.zallero.daming.bean.MyMoveBean;
import com.zallero.daming.bean.NeighborhoodCircleBean;
import com.zallero.daming.bean.NeighborhoodCircleDetailsBean;
import com.zallero.daming.bean.OnlinAliBean;
import com.zallero.daming.bean.OnlineUpBean;
import com.zallero.daming.bean.OrderDetailsBean;
import com.zallero.daming.bean.OrderListBean;
import com.zallero.daming.bean.PayRecord2019Bean;
import com.zallero.daming.bean.PayRecordBean;
import com.zallero.daming.bean.PlaceOrderBean;
import com.zallero.daming.bean.PointsBillResultBean;
import com.zallero.daming.bean.ProductCommentListBean;
import com.zallero.daming.bean.ProductsBean;
import com.zallero.daming.bean.ProductsDetailsBean;
import com.zallero.daming.bean.PropertyBillListBean;
import com.zallero.daming.bean.PropertyFamilyBean;
import com.zallero.daming.bean.PropertyNoticeBean;
import com.zallero.daming.bean.PropertyRepairLogBean;
import com.zallero.daming.bean.PropertyRepairRecordBean;
import com.zallero.daming.bean.PropertyUserBean;
import com.zallero.daming.bean.ProvinceCityBean;
import com.zallero.daming.bean.QueryServiceOrderDetailsBean;
import com.zallero.daming.bean.RecommendStoreBean;
import com.zallero.daming.bean.RepairRecordBean;
import com.zallero.daming.bean.Result;
import com.zallero.daming.bean.RoomListBean;
import com.zallero.daming.bean.SearchBean;
import com.zallero.daming.bean.SeckillProductListBean;
import com.zallero.daming.bean.SecondLevelClassBean;
import com.zallero.daming.bean.SeeOrderEvaluateBean;
import com.zallero.daming.bean.ServiceBean;
import com.zallero.daming.bean.ServiceDetailsBean;
import com.zallero.daming.bean.ServiceExperienceBean;
import com.zallero.daming.bean.ServiceLeftBean;
import com.zallero.daming.bean.ServiceListBean;
import com.zallero.daming.bean.ServiceOrderBean;
import com.zallero.daming.bean.ServiceOrderDetailsBean;
import com.zallero.daming.bean.ServicePageTypeOneBean;
import com.zallero.daming.bean.ServiceRightBean;
import com.zallero.daming.bean.ShopBean;
import com.zallero.daming.bean.ShopCardDetailsBean;
import com.zallero.daming.bean.ShopCartBean;
import com.zallero.daming.bean.ShopDetailsBean;
import com.zallero.daming.bean.ShopHomeBean;
import com.zallero.daming.bean.ShopUnifiedSpecsBean;
import com.zallero.daming.bean.ShowOwnerDataBean;
import com.zallero.daming.bean.UpdataCollectGoodsAddressBean;
import com.zallero.daming.bean.UploadPictureBean;
import com.zallero.daming.bean.UserDataBean;
import com.zallero.daming.bean.VisitorInviteBean;
import com.zallero.daming.bean.VisitorListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Nothing in this interface fixes a host, so whoever builds it through Retrofit decides the base
 * URL. A path that starts with a slash, such as "/app/v0/login", resolves against the root of the
 * base URL and drops any path the base URL carries. A path without a slash, such as "api/orders",
 * is appended to the base URL's path. Many property methods share "app/query" or "app/create" but
 * declare different result types. For those, the request body alone tells the server which records
 * to return, and the generic type only controls parsing, so pairing a body with the wrong method
 * misreads the reply.
 */
public interface Apiservice {

    /**
     * 登录
     * */
    @POST("/app/v0/login")
    @Headers("Domain-Name:platform")
    Observable<Result<LoginBean>> login(@Body RequestBody body);
    /**
     * 注册
     * */
    @POST("/app/v0/register")
    @Headers("Domain-Name:platform")
    Observable<Result> register(@Body RequestBody body);
    /**
     * 修改密码
     * */
    @POST("/app/v0/resetPwd")
    @Headers("Domain-Name:platform")
    Observable<Result> updaPass(@Body RequestBody body);
    /**
     * 发送验证码
     * */
    @POST("/app/v0/sendCode")
    @Headers("Domain-Name:platform")
    Observable<Result<String>> verificationCode(@Body RequestBody body);


    /**
     * 上传图片
     */
    @POST("app/upload")
    @Multipart
    @Headers("Domain-Name:platform")
    Observable<Result<List<String>>> newuploadPicture(@Part MultipartBody.Part file, @Query("token") String token);

    /**
     * 所有地址
     * @apiGroup 收货地址
     */
    @GET("api/user_addresses")
    @Headers("Domain-Name:api")
    Observable<Result<List<CollectGoodsAddressBean>>> queryAddress();

/**
 * 可用优惠券
 */
    @GET("api/user_coupons/vaild")
    @Headers("Domain-Name:api")
    Observable<Result<List<CouponCoreBean>>> availableCoupon(@QueryMap HashMap<String, Object> map);
    /**
     * 下单
     * @apiGroup 订单
     */
    @POST("api/orders")
    @Headers("Domain-Name:api")
    Observable<Result<PlaceOrderBean>> placeOrder(@Body RequestBody body);

    /**
     * 配送时间
     */
    @POST("api/order/delivery_time")
    @Headers("Domain-Name:api")
    Observable<Result<Object>> deliveryTime(@Body HashMap<String, String> map);

    /**
     * 商城首页
     */
    @GET("api/home")
    @Headers("Domain-Name:api")
    Observable<ShopBean> getShopBean(@Query("code") String code,@Query("op_code") String op_code);
    /**
     * 商城首页
     */
    @POST("/app/v0/storePage")
    @Headers("Domain-Name:platform")
    Observable<Result<ShopHomeBean>> getShopHome(@Body RequestBody body);

    /**
     * 店铺列表
     */
    @POST("/app/v0/queryStore")
    @Headers("Domain-Name:platform")
    Observable<Result<ShopHomeBean>> getStoreList(@Body RequestBody body);

    /**
     * 首页数据
     */
    @POST("/app/v0/homePage")
    @Headers("Domain-Name:platform")
    Observable<Result<MainHomeBean>> getHomeData(@Body RequestBody body);



    /**
     * 首页首个服务
     * */
    @POST("/app/v0/servicePage")
    @Headers("Domain-Name:platform")
    Observable<Result<HomeServiceBean>> homeService(@Body RequestBody body);


    /**
     * 文章详情
     */
    @GET("api/article/info")
    @Headers("Domain-Name:api")
    Observable<Result<ArticleDetailBean>> getArticleDetail(@Query("article_id") int article_id);
    /**
     * 文章列表
     */
    @GET("api/article")
    @Headers("Domain-Name:api")
    Observable<Result<List<ArticleListBean>>> getArticleList(@Query("page") int page);
    /**
     banner图
     */
    @GET("api/rotaries")
    @Headers("Domain-Name:api")
    Observable<Result<List<BannerBean>>> getBanner(@Query("p") int p);

    /**
     格网图
     */
    @GET("api/grids")
    @Headers("Domain-Name:api")
    Observable<Result<GridsBean>> getGrids(@Query("p") int p,@Query("include") String include);


    /*******************************************************家属**************************************************************/
    /**
     *家庭成员列表
     */
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<PropertyFamilyBean>> getPropertyFamily(@Body RequestBody body);
    /**
     * 房屋列表
     */
    @POST("app/v1/customer")
    @Headers("Domain-Name:property")
    Observable<Result<RoomListBean>> getRoomList(@Body RequestBody body);
    /**
     * 绑定房屋
     */
    @POST("app/v1/bindHouse")
    @Headers("Domain-Name:property")
    Observable<Result> bindHouse(@Body RequestBody body);
    /**
     * 添加租客
     */
    @POST("app/v1/addTenant")
    @Headers("Domain-Name:property")
    Observable<Result<FamilyChageBean>> addTenant(@Body RequestBody body);

    /**
     * 添加家属
     */
    @POST("app/v1/addFamily")
    @Headers("Domain-Name:property")
    Observable<Result<FamilyChageBean>> addFamily(@Body RequestBody body);
/**
 * 移除家属
 */
    @POST("app/v1/removeFamily")
    @Headers("Domain-Name:property")
    Observable<Result> deletFamily(@Body RequestBody body);

    /**
     * 移除家属
     */
    @POST("app/v1/removeFamily")
    @Headers("Domain-Name:property")
    Observable<Result<FamlyDeleteBean>> postPropertydelete(@Body RequestBody body);

    /**
     * 移除租客
     */
    @POST("app/v1/removeTenant")
    @Headers("Domain-Name:property")
    Observable<Result<FamlyDeleteBean>> removeTenant(@Body RequestBody body);

    /************************************************************************************************************************/

    /**
     * 缴费记录
     */
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<PayRecordBean>> getPayRecordList(@Body RequestBody body);

    /**
     * 账单列表
     */
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<PropertyBillListBean>> getBillList(@Body RequestBody body);

    /**
     *
     * *2019缴费记录
     **/
    @GET("http://203.0.113.10:9014/app/bill/historyBill")
    Observable<Result<List<PayRecord2019Bean>>> get2019PayRecordList(@Query("phone") String phone);
    /**
     * 检查二维码有效性
     */
    @GET("api/qrcode/check")
    @Headers("Domain-Name:api")
    Observable<Result<ShopDetailsBean>> verifyQRCode(@Query("sign") String sign);
    /**
     * 扫码支付
     */
    @POST("api/qrcode/pay")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result> sweepCodePay(@FieldMap HashMap<String, Object> map);
    /*******************************************************业主*************************************************************/
    /**
     * 开门
     */
    @POST("app/v1/openDoor")
    @Headers("Domain-Name:property")
    Observable<Result<String>> openDoor(@Body RequestBody body);
    /**
     *门禁列表
     */
    @POST("app/v1/deviceList")
    @Headers("Domain-Name:property")
    Observable<Result<DoorListBean>> getDoorList(@Body RequestBody body);
    //报修记录
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<PropertyRepairRecordBean>> getPropertyRepairRecord(@Body RequestBody body);
    //维修记录列表
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<RepairRecordBean>> getRepairList(@Body RequestBody body);
    //投诉列表
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<ComlaintLogBean>> getComlaintLogList(@Body RequestBody body);

    //更新提醒
    @POST("app/query")
    @Headers("Domain-Name:platform")
    Observable<Result<PropertyNoticeBean>> getUpdate(@Body RequestBody body);
    //获取问卷
    @POST("app/v1/queryPollVote")
    @Headers("Domain-Name:property")
    Observable<Result<InvestigationSerializableBean>> getPollVote(@Body RequestBody body);
    //查询报修记录
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<PropertyRepairLogBean>> getPropertyRepairLog(@Body RequestBody body);

    //业主信息
    @POST("/app/memberResident/showFamily")
    @Headers("Domain-Name:property")
    Observable<Result<ShowOwnerDataBean>> getOwnerData(@Body RequestBody body);
    //投诉提议
    @POST("app/create")
    @Headers("Domain-Name:property")
    Observable<Result> postComplaint(@Body RequestBody body);
    //信息列表
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<PropertyNoticeBean>> getPropertyNotice(@Body RequestBody body);

    //提交投诉记录
    @POST("app/create")
    @Headers("Domain-Name:property")
    Observable<Result> postComplaintLog(@Body RequestBody body);
    //获取验证码
    @POST("/app/SendMessage/sendVerificationCode")
    @Headers("Domain-Name:property")
    Observable<Result<String>> obtainVerificationCode(@Body RequestBody body);
    //投票
    @POST("app/create")
    @Headers("Domain-Name:property")
    Observable<Result> postComitVolume(@Body RequestBody body);
    /**
     * 按手机号查询物业用户
     */
    @POST("app/v1/findByMobile")
    @Headers("Domain-Name:property")
    Observable<Result<PropertyUserBean>> getPropertyUser(@Body RequestBody body);
    /**
     *发布说说
     */
    @POST("app/create")
    @Headers("Domain-Name:property")
    Observable<Result> publishDynamic(@Body RequestBody dynamic);
    //点赞
    @POST("app/create")
    @Headers("Domain-Name:property")
    Observable<Result> favorDynamic(@Body RequestBody dynamicClassBean);
    /**
     * 取消点赞
     * */
    @DELETE("api/topic/{dynamicId}/favor")
    @Headers("Domain-Name:api")
    Observable<Result> cancelfavorDynamic(@Path("dynamicId") int dynamicId);
    /**
     * 评论
     * */
    @POST("app/create")
    @Headers("Domain-Name:property")
    Observable<Result> replyComment(@Body RequestBody dynamic);
    /**
     * 邻里话题动态列表
     * @apiGroup 社区
     */
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<NeighborhoodCircleBean>> dynamicList(@Body RequestBody dynamic);
    /**
     * 动态分类
     */
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<DynamicClassBean>> dynamicClass(@Body RequestBody body);

    /**
     * 我的留言
     */
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<MyCommDynamicBean>> myLikeDynamic(@Body RequestBody body);
    //用户评论

    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<CircleCommenBean>> commentDynamic(@Body RequestBody body);
    /**
     * 用户动态
     */
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<NeighborhoodCircleBean>> myDynamic(@Body RequestBody body);

    /**
     * 动态详情
     */
    @GET("api/topics/{topicsId}?include=user,replies.user,replies.replies.user")
    @Headers("Domain-Name:api")
    Observable<Result<NeighborhoodCircleDetailsBean>> dynamicDetails(@Path("topicsId") int topicsId);
    /**
     * 社区推荐店铺
     */
    @GET("api/recommend/stores")
    @Headers("Domain-Name:api")
    Observable<Result<List<RecommendStoreBean>>> getRecommendStore(@Query("code") String code,@Query("page") int page);
    /**
     * 上传图片
     */
    @POST("api/images")
    @Multipart
    @Headers("Domain-Name:api")
    Observable<Result<UploadPictureBean>> uploadPicture(@Part List<MultipartBody.Part> images);




    /**
     * 收藏店铺列表
     */
    @GET("api/favorite/stores")
    @Headers("Domain-Name:api")
    Observable<Result<List<CollectionListBean>>> queryCollecttionStore();
    /**
     * 收藏商品列表
     */
    @GET("api/favorite/products")
    @Headers("Domain-Name:api")
    Observable<Result<List<CollectionListBean>>> queryCollecttionGoods();
    /**
     * 取消店铺收藏
     */
    @DELETE("api/stores/{storeId}/favorite")
    @Headers("Domain-Name:api")
    Observable<Result> deleteCollecttionStore(@Path("storeId") int storeId);

    /**
     * 删除收货地址
     */
    @DELETE
    @Headers("Domain-Name:api")
    Observable<Result> deleteAddress(@Url String url);
    /**
     * 更新收货地址
     */
    @PUT
    @Headers("Domain-Name:api")
    Observable<Result> updataAddress(@Url String url,@Body RequestBody body);
    /**
     * 设置默认地址
     */
    @POST
    @Headers("Domain-Name:api")
    Observable<Result> defaultAddress(@Url String url);
    /**
     * 新增地址
     */
    @POST("api/user_addresses")
    @Headers("Domain-Name:api")
    Observable<Result> addCollectGoodsAddress(@Body RequestBody body);
    /**
     * 查询收货地址
     */
    @GET
    @Headers("Domain-Name:api")
    Observable<Result<UpdataCollectGoodsAddressBean>> queryAddressId(@Url String url);
    /**
     * 查询默认收货地址
     */
    @GET("api/user_addresses/show/get_default")
    @Headers("Domain-Name:api")
    Observable<Result<UpdataCollectGoodsAddressBean>> querydeFaultAddressId();

    /**
     * 商品详情
     */
    @GET("api/products/{productId}")
    @Headers("Domain-Name:api")
    Observable<Result<ProductsDetailsBean>> queryDetails(@Path("productId") String productId, @Query("include") String include);
    /**
     * 订单列表
     * @apiGroup 订单
     */
    @GET("api/orders")
    @Headers("Domain-Name:api")
    Observable<Result<List<OrderListBean>>> queryOrderList(@Query("include") String include, @Query("t") int t, @Query("page") int page);

    /**
     * 商品列表
     */
    @GET("api/products")
    @Headers("Domain-Name:api")
    Observable<Result<List<ProductsBean>>> getProducts(@Query("cate_id") String cate_id, @Query("store_id") int store_id, @Query("store_cate_id") int store_cate_id, @Query("page") int page, @Query("community_id") String community_id);

    /**
     * 商城统一规格
     */
    @GET("api/mall/info")
    @Headers("Domain-Name:api")
    Observable<Result<ShopUnifiedSpecsBean>> getShopspecs();
    /**
     * 二级商品分类
     */
    @POST("/app/v0/secondLevelGoodsCate")
    @Headers("Domain-Name:platform")
    Observable<Result<SecondLevelClassBean>> getLevelClass(@Body RequestBody body);

    /**
     * 商城分类
     */
    @GET("api/category")
    @Headers("Domain-Name:api")
    Observable<Result<List<CategoryBean>>> getcategoryId(@Query("p") int page);

    /**
     * 店铺详情
     */
    @GET("api/stores/show/{id}")
    @Headers("Domain-Name:api")
    Observable<Result<ShopDetailsBean>> shopDetails(@Path("id") String id, @Query("op_code") String op_code);
    /**
     * 城市区域
     */
    @GET("/app/v0/queryAreas")
    @Headers("Domain-Name:platform")
    Observable<Result<CityAreaBean>> getCity();
    /**
     * 站点地址
     */
    @POST("/app/v0/querySite")
    @Headers("Domain-Name:platform")
    Observable<Result<BaseUrlBean>> getBaseUrl(@Body RequestBody body);

    /**
     * 商品分类
     */
    @GET("api/category")
    @Headers("Domain-Name:api")
    Observable<Result<List<CategoryBean>>> getCategory();

    /**
     * 省份列表
     */
    @GET("api/regions/province")
    @Headers("Domain-Name:api")
    Observable<Result<List<ProvinceCityBean>>> getAllProvince();
    /**
     * 地址搜索市或区
     */
    @GET
    @Headers("Domain-Name:api")
    Observable<Result<List<ProvinceCityBean>>> getAllRegion(@Url String url);

    /**
     * 全部商品
     */
    @GET("api/products")
    @Headers("Domain-Name:api")
    Observable<Result<List<ProductsBean>>> getProducts(@QueryMap Map<String, Object> map);

    /**
     * 根据一级分类获取商品
     */
    @GET("api/store_products")
    @Headers("Domain-Name:api")
    Observable<Result<List<ProductsBean>>> getStoreProducts(@QueryMap Map<String, String> map);

    /**
     * 店铺列表
     */
    @GET("api/stores")
    @Headers("Domain-Name:api")
    Observable<Result<List<ServicePageTypeOneBean>>> getServiceStore(@QueryMap Map<String, Object> map);

    /**
     * 商品分类
     */
    @GET("api/store/category")
    @Headers("Domain-Name:api")
    Observable<Result<List<CategoryBean>>> getStoreClass(@Query("store_id") String store_id,@Query("op_code") String op_code);


    /**
     * 搜索商城商品（订单）
     */
    @GET("api/search/products")
    @Headers("Domain-Name:api")
    Observable<Result<List<SearchBean>>> searchShopping(@QueryMap Map<String, Object> map);
    /**
     * 搜索商城商品（商家）
     */
    @GET("api/search/products")
    @Headers("Domain-Name:api")
    Observable<Result<List<SearchBean>>> searchMerchant(@Query("name") String name);

    /**
     * 搜索店铺商品
     */
    @GET("api/search/store/{storeId}/products")
    @Headers("Domain-Name:api")
    Observable<Result<List<SearchBean>>> searchStoreProduct(@Path("storeId") int storeId, @Query("name") String name, @Query("op_code") String op_code);

    /**
     * 商品收藏
     */
    @POST
    @Headers("Domain-Name:api")
    Observable<Result> shopCollection(@Url String url);


    /**
     * 收藏店铺
     */
    @POST("api/stores/{storeId}/favorite")
    @Headers("Domain-Name:api")
    Observable<Result> collecttionStore(@Path("storeId") int StoreId);

    /**
     * 优惠券详情
     */
    @GET("api/coupons/{couponId}")
    @Headers("Domain-Name:api")
    Observable<Result<CouponDetailsBean>> couponDetails(@Path("couponId") int couponId);
    /**
     * 领取优惠券
     */
    @POST("api/user_coupons/{couponId}")
    @Headers("Domain-Name:api")
    Observable<Result> receiveCoupon(@Path("couponId") int couponId);

    /**
     * 全部优惠券
     */
    @GET("api/coupons")
    @Headers("Domain-Name:api")
    Observable<Result<List<CouponCoreBean>>> couponCorePage(@QueryMap Map<String, Object> map);
    /**
     * 我的优惠券
     */
    @GET("api/user_coupons")
    @Headers("Domain-Name:api")
    Observable<Result<List<CouponCoreBean>>> userCoupon(@Query("status") int status, @Query("code") String code);

    /**
     * 取消商品收藏
     */
    @DELETE
    @Headers("Domain-Name:api")
    Observable<Result> cancelCollection(@Url String url);


    /**
     * 卡片插入到购物车
     * */
    @POST("api/carts")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result> addShopCar(@FieldMap HashMap<String, String> map);
    /**
     * 查询购物车
     * */
    @GET("api/carts")
    @Headers("Domain-Name:api")
    Observable<Result<List<ShopCartBean>>> queryShopCarList();
    /**
     * 删除购物车数据
     * */
    @POST("api/carts/delete")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result> deleteShopCarList(@Field("id[]") int[] productIds);
    /**
     * 更新购物车数据
     * @param cartId 购物车id
     * */
    @POST("api/carts/{goodsId}/amount")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result> updataShopCarList(@Path("goodsId") int cartId, @FieldMap HashMap<String, String> map);
    /**
     * 微信支付
     */
    @GET("api/payment/{orderId}/wechat")
    @Headers("Domain-Name:api")
    Observable<Result<String>> wecahtPay(@Path("orderId") int orderId);
    /**
     * 微信charge充值
     */
    @POST("api/card/recharge/wechat")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result<String>> weChatCardRecharge(@Field("money") double money);
    /**
     * 支付宝charge充值
     */
    @POST("api/card/recharge/alipay")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result<String>> alipayCardRecharge(@Field("money") double money);
    /**
     *
     * 微信余额充值
     */
    @POST("api/balance/recharge/wechat")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result<String>> weChatRecharge(@Field("balance") double balance);

    /**
     *
     * 支付宝余额充值
     */
    @POST("api/balance/recharge/alipay")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result<String>> alipayRecharge(@Field("balance") double balance);
    /**
     *
     支付宝支付
     */
    @POST("api/payment/{paymentId}/unionPay")
    @Headers("Domain-Name:api")
    Observable<Result> alipayMoney(@Path("paymentId") int paymentId, @Body RequestBody body);


    /**
     *
     * 支付宝支付
     */
    @POST("api/wg/payment/alipay")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result> alipayArray(@Field("id[]") ArrayList<String> list);

    /**
     *
     * 微信支付
     */
    @POST("api/wg/payment/wechat")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result<String>> wechatArray(@Field("id[]") ArrayList<String> list);

    /**
     * 扣罚订单支付
     * */
    @POST("api/pay/payment_order/balance")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result> deductionBalanceArrayPay(@Field("order_no") String order_no ,@Field("password") String password);
    /**
     *
     * 支付宝支付
     */
    @POST("api/pay/payment_order/alipay")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result> deductionAlipayArray(@Field("order_no") String order_no);
    /**
     *
     * 微信支付
     */
    @POST("api/pay/payment_order/wechat")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result<String>> deductionWecahtPay(@Field("order_no") String order_no);

    /**
     *
     * 积分支付
     */
    @POST("api/wg/payment/points")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result<PointsBillResultBean>> pointsArrayPay(@Field("id[]") ArrayList<String> list);


    /**
     * 余额支付
     * */
    @POST("api/wg/payment/balance")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result> balanceArrayPay(@Field("id[]") ArrayList<String> list,@Field("password") String password);

    /**
     * 余额支付
     * */
    @POST("api/payment/{orderId}/balance")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result> balancePay(@Path("orderId") int orderId,@Field("password") String password);

    /**
     * 购物卡支付
     * */
    @POST("api/payment/{id}/card")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result> shopcardPay(@Path("id") int id,@Field("password") String password);

    /**
     * 积分支付
     * */
    @GET("api/payment/{integralId}/points")
    @Headers("Domain-Name:api")
    Observable<Result> integralPay(@Path("integralId") int integralId);

    /**
     * 订单详情
     */
    @GET("api/orders/{orderDetailsId}")
    @Headers("Domain-Name:api")
    Observable<Result<OrderDetailsBean>> queryOrderDetails(@Path("orderDetailsId") int orderDetailsId,@Query("include") String include);
    /**
     * 删除优惠券
     * @param couponId 优惠券id
     * */
    @DELETE("api/user_coupons/{couponId}")
    @Headers("Domain-Name:api")
    Observable<Result> deleteCoupon(@Path("couponId") int couponId);

    /**
     * 更新退款信息
     */
    @FormUrlEncoded
    @PUT("api/orders/refund/info/{infoId}")
    @Headers("Domain-Name:api")
    Observable<Result> applyIdInfo(@Path("infoId") int infoId, @FieldMap HashMap<String, String> fields);

    /**
     * 售后申请
     */
    @GET("api/orders/refund/apply/{applyId}")
    @Headers("Domain-Name:api")
    Observable<Result> applyIdAfterSale(@Path("applyId") int applyId);

    /*
     *查看订单评价
     */
    @GET("api/order/{orderId}/reviews?include=product")
    @Headers("Domain-Name:api")
    Observable<Result<List<SeeOrderEvaluateBean>>> queryOrderEvaluate(@Path("orderId") int orderDetailsId);

    /**
     * 评价
     * @apiGroup 商品
     */
    @POST("api/orders/review/{orderId}")
    @Headers("Domain-Name:api")
    Observable<Result> postOrderEvaluate(@Path("orderId") int orderId, @Body RequestBody body);

    /**
     * 秒杀商品列表
     */
    @GET("api/seckill/products")
    @Headers("Domain-Name:api")
    Observable<Result<List<SeckillProductListBean>>> seckillProductList(@QueryMap HashMap<String, Object> map);

    /**
     * 积分列表
     */
    @GET("api/points/products")
    @Headers("Domain-Name:api")
    Observable<Result<List<ProductsBean>>> getIntegralProducts(@QueryMap Map<String, Object> map);


    /**
     * 秒杀商品详情
     *
     * @param seckillId 秒杀id
     */
    @GET("api/seckill/products/{seckillId}")
    @Headers("Domain-Name:api")
    Observable<Result<ProductsDetailsBean>> seckillProductDetails(@Path("seckillId") String seckillId, @Query("include") String include, @Query("seckill_id") int seckill_id);

    /**
     * 秒杀提交到订单
     */
    @POST("api/seckill/orders")
    @Headers("Domain-Name:api")
    Observable<Result<PlaceOrderBean>> seckillShopOrder(@Body RequestBody body);

    /**
     * 秒杀时间
     * */
    @GET("api/seckill/times")
    @Headers("Domain-Name:api")
    Observable<Result<Object>> seckillTime();

    /**
     * 拼团商品分类
     */
    @GET("api/group/product/cate")
    @Headers("Domain-Name:api")
    Observable<Result<List<CategoryBean>>> groupProducts();


    /**
     * 拼团商品列表
     */
    @GET("api/group/products")
    @Headers("Domain-Name:api")
    Observable<Result<List<GroupProductBean>>> groupProductsList(@QueryMap HashMap<String, Object> map);


    /**
     * 拼团提交到订单
     */
    @POST("api/group/orders")
    @Headers("Domain-Name:api")
    Observable<Result<PlaceOrderBean>> groupShopOrder(@Body RequestBody body);

    /**
     * 碰团商品分类
     */
    @GET("api/advance/product/cate")
    @Headers("Domain-Name:api")
    Observable<Result<List<CategoryBean>>> advanceProducts();

    /**
     * 碰团商品列表
     */
    @GET("api/advance/products")
    @Headers("Domain-Name:api")
    Observable<Result<List<ProductsBean>>> advanceProductsList(@QueryMap HashMap<String, String> params);

    /**
     * 碰团提交到订单
     */
    @POST("api/advance/orders")
    @Headers("Domain-Name:api")
    Observable<Result<PlaceOrderBean>> advanceShopOrder(@Body RequestBody body);


    /**
     * 猜你喜欢
     */
    @GET("api/like/products")
    @Headers("Domain-Name:api")
    Observable<Result<List<LikeProductsBean>>> getLikeProducts(@QueryMap Map<String, Object> map);


    /**
     * 获取优惠券礼包
     */
    @GET("api/coupon/package")
    @Headers("Domain-Name:api")
    Observable<Result<CouponGiftPackageBean>> couponGiftPackage(@Query("include") String include);

    /**
     * 获取优惠券礼包
     */
    @GET("api/coupon/package")
    @Headers("Domain-Name:api")
    Observable<Result<CouponpackBean>> couponpack(@Query("include") String include);

    /**
     * 领取优惠券礼包
     */
    @POST("api/coupon/package/receive")
    @Headers("Domain-Name:api")
    @FormUrlEncoded
    Observable<Result> receiveGiftPackage(@Field("id") int id);


    /**
     * 领取店铺优惠券礼包
     */
    @GET("api/coupons/list_by_store_id")
    @Headers("Domain-Name:api")
    Observable<Result<List<CouponpackBean>>> getShopCoupon(@QueryMap HashMap<String, String> map);


    /************ 服务 *******************/

    /**
     * 服务详情
     */
    @GET("api/serve/waters/{serviceId}")
    @Headers("Domain-Name:api")
    Observable<Result<ServiceBean>> getServiceDetails(@Path("serviceId") int serviceId, @Query("include") String include);


    /**
     * 获取服务菜单分类
     */
    @GET("api/serve/menus")
    @Headers("Domain-Name:api")
    Observable<Result<List<ServiceExperienceBean>>> getServiceMenu();

    /**
     * 新增服务订单
     */
    @FormUrlEncoded
    @POST("api/serve/water/orders")
    @Headers("Domain-Name:api")
    Observable<Result<ServiceOrderDetailsBean>> postServiceBook(@FieldMap HashMap<String, String> map);

    /**
     * 服务下单
     */
    @FormUrlEncoded
    @POST("api/serve/orders")
    @Headers("Domain-Name:api")
    Observable<Result<ServiceOrderBean>> getServiceOrder(@FieldMap HashMap<String, String> map);

    /**
     * 获取常用服务类型
     */
    @GET("api/serve/cates")
    @Headers("Domain-Name:api")
    Observable<Result<List<ServiceLeftBean>>> getServiceLeft(@Query("store_id") int storeId);

    /**
     * 获取常用服务列表
     */
    @GET("api/serves/list/{listId}")
    @Headers("Domain-Name:api")
    Observable<Result<List<ServiceRightBean>>> getServiceRight(@Path("listId") int storeId, @Query("cate_id") int cate_id, @Query("community_id") String community_id);

    /**
     * 获取常用服务列表详情
     */
    @GET("api/serves/{serviceid}")
    @Headers("Domain-Name:api")
    Observable<Result<ServiceDetailsBean>> getServiceRightDetails(@Path("serviceid") int serviceId, @Query("include") String include);

    /**
     * 服务订单详情
     */
    @GET("api/serve/orders/{serviceid}")
    @Headers("Domain-Name:api")
    Observable<Result<QueryServiceOrderDetailsBean>> getServiceOrderDetails(@Path("serviceid") int serviceid, @Query("include") String include);

    /**
     * 计算运费
     */
    @GET("api/order/freight/count")
    @Headers("Domain-Name:api")
    Observable<Result> computedFreight(@QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("api/serve/order/payment/{serviceid}/balance")
    @Headers("Domain-Name:api")
    Observable<Result> getServicePay(@Path("serviceid") int serviceid, @Field("password") String password);

    /**
     * 服务列表
     */
    @GET("api/serve/orders")
    @Headers("Domain-Name:api")
    Observable<Result<List<ServiceListBean>>> getServiceList(@Query("include") String include, @Query("t") int t);

    /**
     * 服务订单详情
     */
    @GET("api/serve/water/orders/{serviceId}")
    @Headers("Domain-Name:api")
    Observable<Result<ServiceOrderDetailsBean>> serviceOrderDetails(@Path("serviceId") int serviceId, @Query("include") String include);


    /**
     * 订单剩余支付时间
     */
    @GET("api/order/count_down/{orderId}")
    @Headers("Domain-Name:api")
    Observable<Result> getOrderSurplusTime(@Path("orderId") int orderId);

    /**
     * 家政服务
     */
    @GET("api/serve/home/cates")
    @Headers("Domain-Name:api")
    Observable<Result<List<GiveWaterClassBean>>> getHomeService();

    /**
     * Lists the home-service items for one category, such as a category id taken from the list
     * that getHomeService returns. The cate_id parameter is a primitive int, so it is always sent.
     * Passing 0 still produces api/serve/homes?cate_id=0 rather than omitting the filter. The
     * result uses GiveWaterListBean, the same item type as the water-delivery and dry-cleaning
     * lists. Any change to that bean therefore affects all three service lists at once. The list
     * is not paged here, so every item the server returns for that category arrives in a single
     * response.
     */
    @GET("api/serve/homes")
    @Headers("Domain-Name:api")
    Observable<Result<List<GiveWaterListBean>>> getHomeServiceList(@Query("cate_id") int cate_id);

    @GET("api/serve/home/orders")
    @Headers("Domain-Name:api")
    Observable<Result<List<GiveWaterOrderBean>>> getHomeServicerOrder(@Query("include") String include, @Query("t") int t, @Query("page") int page);

    /**
     * 服务列表送水
     */
    @GET("api/serve/water/cates")
    @Headers("Domain-Name:api")
    Observable<Result<List<GiveWaterClassBean>>> getGiverWater();

    /**
     * Lists the water-delivery items for one category from getGiverWater. The mapping mirrors
     * getHomeServiceList except for the path, api/serve/waters. Because cate_id is a primitive
     * int, this call cannot express "no category filter". A caller wanting every item needs
     * whatever category value the server treats that way. Items parse as GiveWaterListBean. The
     * response carries no paging parameter, so the whole category arrives at once. A large
     * category is therefore loaded in a single reply rather than page by page.
     */
    @GET("api/serve/waters")
    @Headers("Domain-Name:api")
    Observable<Result<List<GiveWaterListBean>>> getGiverWaterList(@Query("cate_id") int cate_id);

    /**
     * Fetches one page of water-delivery orders under the same query rules as the home-service
     * order list. A null include is left out, while t and page are always present. For example,
     * include null, t 0 and page 1 give api/serve/water/orders?t=0&page=1. A single water order is
     * fetched by serviceOrderDetails from api/serve/water/orders/{id}. That call parses into
     * ServiceOrderDetailsBean rather than this list's GiveWaterOrderBean, so the list and detail
     * models for the same order are separate types.
     */
    @GET("api/serve/water/orders")
    @Headers("Domain-Name:api")
    Observable<Result<List<GiveWaterOrderBean>>> getGiveWaterOrder(@Query("include") String include, @Query("t") int t, @Query("page") int page);

    /**
     * 服务干洗
     */
    @GET("api/serve/wash/cates")
    @Headers("Domain-Name:api")
    Observable<Result<List<GiveWaterClassBean>>> getDryCleaning();

    /**
     * Lists the dry-cleaning items for one category from getDryCleaning, using the path
     * api/serve/washes. The pattern and item type match the water and home-service item lists. The
     * category id is an int, so it is always sent, and 0 is sent literally as cate_id=0. The
     * response is not paged, so the whole category arrives in one reply. Because the item bean is
     * shared with the other two services, any field added for dry cleaning also appears on water
     * and home-service items.
     */
    @GET("api/serve/washes")
    @Headers("Domain-Name:api")
    Observable<Result<List<GiveWaterListBean>>> getDryCleaningList(@Query("cate_id") int cate_id);

    /**
     * Fetches one page of dry-cleaning orders. For example, include "items", t 2 and page 3
     * produce api/serve/wash/orders?include=items&t=2&page=3, parsed as GiveWaterOrderBean items.
     * A null include is omitted, while t and page always appear as numbers. Cancelling or
     * confirming receipt goes through cancelAbout and confirmCollectService below. Both of those
     * build paths under api/serve/water/orders with whatever id is given. Which ids the server
     * accepts on those paths is decided on the server, not here.
     */
    @GET("api/serve/wash/orders")
    @Headers("Domain-Name:api")
    Observable<Result<List<GiveWaterOrderBean>>> getDryCleaningOrder(@Query("include") String include, @Query("t") int t, @Query("page") int page);

    /**
     * 服务取消
     */
    @GET("api/serve/water/orders/cancel/{cancelId}")
    @Headers("Domain-Name:api")
    Observable<Result> cancelAbout(@Path("cancelId") int cancelId);

    /**
     * 服务确认收货
     */
    @GET("api/serve/water/orders/receive/{cancelId}")
    @Headers("Domain-Name:api")
    Observable<Result> confirmCollectService(@Path("cancelId") int cancelId);

    /**
     * 取消订单
     */
    @GET("api/orders/cancel/{orderId}")
    @Headers("Domain-Name:api")
    Observable<Result> cancelOrder(@Path("orderId") int orderId);
    /**
     * 确认收货
     */
    @GET("api/orders/receive/{orderId}")
    @Headers("Domain-Name:api")
    Observable<Result> receiveOrder(@Path("orderId") int orderId);

    /************ 活动 *******************/

    /**
     * 活动列表
     */
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<MoveAboutListBean>> getActivityList(@Body RequestBody body);

    /**
     * 活动详情
     */
    @POST("/v1/activity/detail")
    @Headers("Domain-Name:investigation")
    Observable<Result<MoveAboutDetailsBean>> getActivityDetail(@Body RequestBody body);

    /**
     * 活动签到
     */
    @POST("/v1/activity/sign/in")
    @Headers("Domain-Name:investigation")
    Observable<Result<MoveAboutDetailsBean>> getActivitySignIn(@Body RequestBody body);

    /**
     * 活动报名
     */
    @POST("app/create")
    @Headers("Domain-Name:property")
    Observable<Result> getActivitySignUp(@Body RequestBody body);

    /**
     * 活动报名列表
     */
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<MyMoveBean>> getMyActivityList(@Body RequestBody body);

    /**
     * 问卷调查
     */
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<InvestigationBean>> getInvestigationList(@Body RequestBody body);

    /**
     * 紧急求助
     */
    @POST("app/create")
    @Headers("Domain-Name:property")
    Observable<Result> sos(@Body RequestBody body);


    /************ 微信支付宝聚合支付 *******************/

    /**
     * 物业缴费
     * */
    @POST("/app/v1/billpaid")
    @Headers("Domain-Name:property")
    Observable<Result<OnlinAliBean>> getAlipayArray(@Body RequestBody dynamic);

    /**
     * 物业缴费（新）
     * */
    @POST("/app/v2/billpaidNew")
    @Headers("Domain-Name:property")
    Observable<Result<OnlineUpBean>> getAlipayBillPaidNew(@Body RequestBody dynamic);

    /**
     * 验证支付密码
     */
    @Headers("Domain-Name:api")
    @POST("/app/v0/payPwd")
    Observable<Result> payPwd(@Body RequestBody body);

    /**
     * 积分余额
     */
    @Headers("Domain-Name:platform")
    @POST("app/account/queryAccountByMid")
    Observable<Result<List<BalanceBean>>> getBalance(@Body HashMap<String, String> map);

    /**
     * 积分流水
     */
    @Headers("Domain-Name:api")
    @GET("api/points/log")
    Observable<Result<List<IntegralListBean>>> getIntegralList(@Query("page") int page);

    /**
     * 余额更改记录
     *
     **/
    @GET("api/balance/logs")
    @Headers("Domain-Name:api")
    Observable<Result<List<BalanceChangeRecordBean>>> balanceChangeRecord(@Query("page") int page);

    /**
     * 购物卡明细
     */
    @GET("api/card/logs")
    @Headers("Domain-Name:api")
    Observable<Result<List<ShopCardDetailsBean>>> queryShopCardDetails(@QueryMap Map<String, String> map);
    /**
     * 设置支付密码
     */
    @Headers("Domain-Name:api")
    @POST("api/user/balance/password")
    @FormUrlEncoded
    Observable<Result> balancePassword(@FieldMap HashMap<String, String> map);
    /**
     * 会员等级
     */
    @Headers("Domain-Name:api")
    @POST("api/user/member/levels")
    Observable<Result<LevelBean>> userGrade();
    /**
     * 激活充值卡
     */
    @Headers("Domain-Name:api")
    @POST("api/card/activation")
    @FormUrlEncoded
    Observable<Result<Object>> bindCard(@FieldMap HashMap<String, String> map);
    /**
     * 拼团详情
     */
    @Headers("Domain-Name:api")
    @GET("api/crowd/product/crowds/{assembleId}")
    Observable<Result<List<AssembleProductDetailsBean>>> assembleProductsDetails(@Path("assembleId") String assembleId,@Query("include") String include);

    @GET("api/crowd/products")
    @Headers("Domain-Name:api")
    Observable<Result<List<AssembleProductListBean>>> getAssembleProducts(@QueryMap HashMap<String, String> map);

    /**
     * Queries the current user's group-buy records. The reply parses into the same
     * AssembleProductDetailsBean list as assembleProductsDetails, so both views share one model.
     * Here the filters come from a query map instead of a path id, so every key the server needs
     * must be put in the map. Null values make the request fail instead of being skipped. Nothing
     * in this signature names the user. Which user's records come back is decided outside this
     * interface.
     */
    @GET("api/crowd/user/crowds")
    @Headers("Domain-Name:api")
    Observable<Result<List<AssembleProductDetailsBean>>> assembleUserDetails(@QueryMap HashMap<String, String> map);

    @Headers("Domain-Name:api")
    @POST("api/crowd/create/orders")
    @FormUrlEncoded
    Observable<Result<PlaceOrderBean>> postAssembleOrder(@FieldMap HashMap<String, String> map);

    /**
     * Lists reviews for a shop, with every filter, such as a store id or page, supplied as
     * query-map entries. A null map value fails the request. The items use ProductCommentListBean,
     * the same type as getProductComment, so one review row model serves both the shop and the
     * product views. Nothing here sets a page size. How many reviews come back, and how paging
     * works, depends entirely on the keys placed in the map and on the server.
     */
    @GET("api/stores/review_list")
    @Headers("Domain-Name:api")
    Observable<Result<List<ProductCommentListBean>>> getShopComment(@QueryMap HashMap<String, String> map);
    /**
     * Lists reviews for one product. The productId is a String placed in the path, and Retrofit
     * URL-encodes it by default. A value such as "a/b" therefore becomes api/product/a%2Fb/reviews
     * instead of adding a path segment. A null productId fails the request, because path values
     * cannot be null. The remaining filters travel in the query map, and null values there fail
     * the request as well. Items parse as ProductCommentListBean, the type shared with the shop
     * review list.
     */
    @GET("api/product/{productId}/reviews")
    @Headers("Domain-Name:api")
    Observable<Result<List<ProductCommentListBean>>> getProductComment(@Path("productId") String productId, @QueryMap HashMap<String, String> map);

    /**
     * Joins an existing group-buy by posting the map as form fields. Because the values are typed
     * Object, Retrofit converts each one to a string with toString. For example, {"crowd_id": 15,
     * "num": 2} becomes crowd_id=15&num=2. A Double value of 2.0 would be sent as "2.0". A null
     * value fails the request instead of being omitted. The reply is a PlaceOrderBean, the same as
     * when creating a group-buy with postAssembleOrder.
     */
    @Headers("Domain-Name:api")
    @POST("api/crowd/join/orders")
    @FormUrlEncoded
    Observable<Result<PlaceOrderBean>> joinAssembleOrder(@FieldMap HashMap<String, Object> map);

    /**
     * Sends DELETE to api/authorizations/current with no parameters or body. Nothing in the
     * signature names which authorization it removes, so the server decides that from the request
     * as sent. The reply is a bare Result. Any local state tied to the removed authorization is
     * not changed by this call. Whatever code calls it has to clear or replace that state
     * separately after the request completes.
     */
    @DELETE("api/authorizations/current")
    @Headers("Domain-Name:api")
    Observable<Result> deleteToken();

    @Headers("Domain-Name:api")
    @PUT("api/authorizations/current")
    Observable<Result> updateToken();


    /**
     * Requests api/user/page and parses it into UserDataBean. getUser parses api/user into the
     * same bean. The two endpoints therefore have to return compatible JSON for that one model. A
     * field that only one endpoint fills stays at its default value when the other endpoint is
     * called.
     */
    @GET("api/user/page")
    @Headers("Domain-Name:api")
    Observable<Result<UserDataBean>> getPersonalCore();
    /**
     * 访客
     * */
    @Headers("Domain-Name:property")
    @POST("app/v1/visitorsInvite")
    Observable<Result<VisitorInviteBean>> visitorInvite(@Body RequestBody body);
    /**
     * 用以获取访客记录
     */
    @POST("app/query")
    @Headers("Domain-Name:property")
    Observable<Result<VisitorListBean>> getVistorList(@Body RequestBody body);

    /**
     * 用户数据
     */
    @GET("api/user")
    @Headers("Domain-Name:api")
    Observable<Result<UserDataBean>> getUser();
    /**
     * 用户修改
     */
    @FormUrlEncoded
    @PATCH("api/user")
    @Headers("Domain-Name:api")
    Observable<Result> updataUserData(@FieldMap HashMap<String, Object> fields);


}
