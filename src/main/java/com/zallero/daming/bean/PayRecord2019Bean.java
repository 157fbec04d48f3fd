/*
 * Holds nine string values for one payment record, from roomId and customerId to receivedDate,
 * createTime and notes, each read and written through a getter and setter with no checks.
 */
package com.zallero.daming.bean;

public class PayRecord2019Bean {
    private String roomId;
    /**
     * totalMoney and adjustMoney are strings, so adding or comparing them needs a numeric parse
     * first. Double.parseDouble throws NullPointerException on null and NumberFormatException on
     * text such as "abc".
     */
    private String totalMoney;
    private String adjustMoney;
    private String num;
    private String customerId;
    private String gatheringType;
    /**
     * receivedDate and createTime are plain text as well, so sorting them compares characters, not
     * times, unless they are parsed.
     */
    private String receivedDate;
    private String createTime;
    private String notes;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getAdjustMoney() {
        return adjustMoney;
    }

    public void setAdjustMoney(String adjustMoney) {
        this.adjustMoney = adjustMoney;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getGatheringType() {
        return gatheringType;
    }

    public void setGatheringType(String gatheringType) {
        this.gatheringType = gatheringType;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
