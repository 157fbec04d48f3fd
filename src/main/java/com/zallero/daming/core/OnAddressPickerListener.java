package com.zallero.daming.core;

/**
 * Each *Start callback receives the parent level's current index first, then its own level's
 * current index.
 */
public interface OnAddressPickerListener {
    /**
     * 回调
     *
     * @param progress
     * @param province
     * @param city
     * @param county
     * @param street
     */
    void onEnsure(int progress, String province, String city, String county, String street);

    //省份初始化
    void onProvinceStart();
    //市初始化
    void onCityStart(int mCurrentProvinceIndex, int mCurrentCityIndex);
    //区域初始化
    void onDistrictStart(int mCurrentCityIndex, int mCurrentDistrictIndex);
    //街道初始化
    void onStreetStart(int mCurrentDistrictIndex, int mCurrentStreetIndex);

}
