/*
 * Carries five values for one device entry, four strings and the int readHeadNo, each set and read
 * directly with no checks.
 */
package com.zallero.daming.bean;

public class DeviceListBean {
    private String neighNo;
    private String neighStructure;
    /**
     * As an int, readHeadNo starts at 0 when never set, so an unset value reads the same as an
     * explicit 0. The string fields start as null.
     */
    private int readHeadNo;
    private String doorName;
    private String deviceNo;

    public String getNeighNo() {
        return neighNo;
    }

    public void setNeighNo(String neighNo) {
        this.neighNo = neighNo;
    }

    public String getNeighStructure() {
        return neighStructure;
    }

    public void setNeighStructure(String neighStructure) {
        this.neighStructure = neighStructure;
    }

    public int getReadHeadNo() {
        return readHeadNo;
    }

    public void setReadHeadNo(int readHeadNo) {
        this.readHeadNo = readHeadNo;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
