/*
 * Holds the platform's shop page: banner slides and first-level goods categories. The categories
 * implement Parcelable so the list can travel in an Intent. Each one is rebuilt by CREATOR through
 * the Parcel constructor, which must read the three strings in the order writeToParcel writes
 * them.
 */
package com.zallero.daming.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The shop page of the platform (app/v0/storePage): its banner slides and first-level goods categories. */
public class ShopHomeBean {
    private List<HomeSliderBean> homeSlider;
    /**
     * This is typed ArrayList rather than List because Intent's parcelable list extras take an
     * ArrayList.
     */
    private ArrayList<GoodsCateBean> goodsCate;

    public List<HomeSliderBean> getHomeSlider() {
        return homeSlider;
    }

    public ArrayList<GoodsCateBean> getGoodsCate() {
        return goodsCate;
    }

    /** A first-level category; handed to the category screen as a Parcelable list. */
    public static class GoodsCateBean implements Parcelable {
        private String id;
        private String name;
        private String icon;

        /**
         * The read order here must match writeToParcel (id, name, icon). A swap would put values
         * in the wrong fields without any error.
         */
        protected GoodsCateBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            icon = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is id, name, icon, mirrored by the Parcel constructor above.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(icon);
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        /**
         * Android finds this static field by name to unmarshal the class, so it must stay public,
         * static and named CREATOR.
         */
        public static final Creator<GoodsCateBean> CREATOR = new Creator<GoodsCateBean>() {
            @Override
            public GoodsCateBean createFromParcel(Parcel in) {
                return new GoodsCateBean(in);
            }

            @Override
            public GoodsCateBean[] newArray(int size) {
                return new GoodsCateBean[size];
            }
        };
    }
}
