/*
 * One entry of the service menu: id, name, logo, type, store category id and a store id. The store
 * id's type is left open.
 */
package com.zallero.daming.bean;

/**
 * An entry of the service menu.
 */
public class ServiceExperienceBean {

    private int id;
    private String name;
    private String logo;
    private int type;
    private int store_cate_id;
    /**
     * Declared as Object, so its runtime type depends on what fills it. Check the type before
     * casting, and expect null when it is absent.
     */
    private Object store_id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getType() {
        return type;
    }

    public int getStore_cate_id() {
        return store_cate_id;
    }

    public Object getStore_id() {
        return store_id;
    }
}
