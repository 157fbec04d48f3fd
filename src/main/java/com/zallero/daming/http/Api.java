/*
 * Holds the base addresses of several backend sites and a few fixed key and path strings for the
 * network layer. The public non-final address fields can be reassigned at runtime. The final
 * aliases near the end copy their values once, when the class initialises.
 */
package com.zallero.daming.http;

public class Api {


    public static final String KEY_TOKEN = "token";
    public static final String KEY_MEMBER = "member";
    public static final String PLAT_FORM = "http://platform.example:8083/";

    public static String jiayuan_api = "http://203.0.113.10:9013/";
    //商城地址
    private static String jiayuan_shop = "http://shop.site-a.example/";
    private static String jiayuan_volume = "http://203.0.113.10:9531/";
    public static String wuzhuhe_api = "http://japi.site-b.example/";
    private static String wuzhuhe_volume = "http://papi.site-b.example/";
    private static String wuzhuhe_shop = "http://shop.site-b.example/";
    //测试环境
    public static String ceshi_api = "http://japi.test.example/";
    private static String ceshi_volume = "http://papi.test.example/";
    private static String ceshi_shop = " http://mall.test.example/";
    public static String dao_wei = "http://api.site-c.example:9091/";
    private static String zallero_volume = "http://papi.site-c.example/";
    private static String zallero_shop = "http://shop.site-c.example:9091/";

    /**
     * This repeats the same text as wuzhuhe_api as its own constant, so reassigning wuzhuhe_api
     * does not change it.
     */
    public static final String APP_TEST_OPEN_DOOR = "http://japi.site-b.example/";
    public static final String TEST_OPEN_DOOR = "app";
    public static final String TEST_INVESTIGATION = "investigation";
    public static final String TEST_PROPERTY = "property";
    public static final String TEST_SHOP = "api";
    public static final String TEST_PLATFOR = "platform";
    /**
     * These three take the values of dao_wei, zallero_shop and zallero_volume when the class
     * loads. A later assignment to those fields leaves them unchanged.
     */
    public static final String APP_TEST_PROPERTY = dao_wei;
    public static final String APP_TEST_SHOP = zallero_shop;
    public static final String FIVE_ZHU_RIVERR_TWO = zallero_volume;

    public static final String WECHAT_PAY_API = "YOUR_WECHAT_APP_ID";
}
