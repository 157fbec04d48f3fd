/*
 * Describes a place entirely as strings: province, city, district, a code, a street address, and
 * longitude and latitude kept as text rather than numbers. The class declares setters only, so
 * each field is filled one at a time and none is read back here.
 */
package com.zallero.daming.webbean;

public class JsLocation {

    private String province;
    private String city;
    private String district;
    private String code;
    private String address;
    private String lng;
    private String lat;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
