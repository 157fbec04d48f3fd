/*
 * Wraps one private SharedPreferences file for typed key-value storage, including whole objects
 * stored as Base64 text of Java serialization. init must store a Context before getInstance is
 * first used, because getInstance builds a wrapper from that static context. Every setter writes
 * through the shared editor and commits synchronously, so the value is on disk when the call
 * returns. Reads of absent keys return fixed defaults: "" for strings, 1 for ints, 0 for longs and
 * null for objects.
 */
package com.zallero.daming.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharePreferenceUtil {

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private final static String PREFERENCESNAME = "MCSPreferences";
    public static final String PREFERENCES_MEMBERID = "memberid";
    public static final String PREFERENCES_OPCODE = "opCode";
    public static final String PREFERENCES_USERNAME = "N";
    public static final String PREFERENCES_PASSWORD = "P";
    public static final String PREFERENCES_PROPERTY = "Property";
    public static final String PREFERENCES_BASEURLBEAN = "BaseUrlBean";
    public static final String PREFERENCES_TOKEN = "token";
    public static final String PREFERENCES_WGTOKEN = "wgToken";
    public static final String USER_TEL = "tel";
    public static final String PREFERENCES_LOGIN = "LoginBean";
    public static final String PREFERENCES_PROPERTY_TOKEN = "property_token";
    public static final String PREFERENCES_PROPERTY_ID = "property_id";

    private static Context context;

    private static SharePreferenceUtil sharePreferenceUtil;

    public static SharePreferenceUtil getInstance() {
        // Returns the cached instance if one is set; otherwise it builds a new wrapper from the
        // context stored by init, which throws if init never ran.
        if (sharePreferenceUtil != null) {
            return sharePreferenceUtil;
        } else {
            return new SharePreferenceUtil(context);
        }
    }

    public static void init(Context Context) {
        context = Context;
    }

    /**
     * 保存在手机里面的文件名
     */
    public SharePreferenceUtil(Context context) {
        // Mode 0 is MODE_PRIVATE, so the file is readable only by this app.
        sp = context.getSharedPreferences(PREFERENCESNAME, 0);
        editor = sp.edit();
        editor.commit();
    }

    // 存储
    public void setStringValue(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 得到保存的数据
     */
    public String getStringValue(String key) {
        return sp.getString(key, "");
    }

    /**
     * 存储
     */
    public void setIntValue(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 得到保存的数据
     */
    public int getIntValue(String key) {
        // The default here is 1, not 0; callers that need another default use the two-argument
        // overload.
        return sp.getInt(key, 1);
    }

    /**
     * 返回int 默认值自定义
     */
    public int getIntValue(String key,int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    /**
     * 得到持久化数据并转换成对象
     */
    public Object getObjectValue(String key) {
        // An absent key gives null, and its getBytes call throws inside DeBase64Object, where the
        // catch turns it into a null result.
        return DeBase64Object(sp.getString(key, null));
    }

    /**
     * 保存数据
     */
    public void setObjectValue(String key, Object data) {
        // An object that is not Serializable fails in Base64Object and is stored as "", which
        // later fails to deserialize and reads back as null.
        String beanShareString = Base64Object(data);
        editor.putString(key, beanShareString);
        editor.commit();
    }

    /**
     * 清除指定的key对应存储的数据
     */
    public void remove(String key) {
        try {
            editor.remove(key);
            editor.commit();
        } catch (Exception e) {

        }
    }

    /**
     * 存储
     */
    public void setLongValue(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 存储
     */
    public void setBooleanValue(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 得到保存的数据
     */
    public boolean getBooleanValue(String key,boolean value) {
        return sp.getBoolean(key,value);
    }

    /**
     * 得到保存的数据
     */
    public long getLongValue(String key) {
        return sp.getLong(key, 0);
    }

    /**
     * 将对象序列化为Base64字符串
     */
    public String Base64Object(Object obj) {
        String imgOrignUrl = "";
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            byte[] imgdata = baos.toByteArray();
            // DEFAULT puts line breaks in the text; decoding with flag 0 accepts them, so the two
            // methods pair up.
            imgOrignUrl = Base64.encodeToString(imgdata, Base64.DEFAULT);
            oos.close();
        } catch (Exception e) {

        }
        return imgOrignUrl;
    }

    /**
     * 将数据转换为对象
     */
    public Object DeBase64Object(String str) {
        Object user = null;
        try {
            byte[] base64Bytes = Base64.decode(str.getBytes(), 0);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // Any failure, such as bad Base64, truncated data or a class that cannot be resolved,
            // returns null instead of throwing.
            user = ois.readObject();
            ois.close();
        } catch (Exception e) {

        }
        return user;
    }
}
