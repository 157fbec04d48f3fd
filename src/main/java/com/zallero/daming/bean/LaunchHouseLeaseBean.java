/*
 * Request body for one rental or sale listing. All twenty-two fields are Strings, and each is set
 * through its own setter. The class has no getters, so nothing in it reads the values back. A
 * field left unset stays null.
 */
package com.zallero.daming.bean;

/**
 * 发布房屋租售的一条 RentalSale 记录
 */
public class LaunchHouseLeaseBean {

    /**
     * Floor and area are text, so the caller passes numbers already formatted; nothing here checks
     * that they parse.
     */
    private String floor;
    private String area;
    private String remarks;
    private String title;
    private String roomMode;
    private String region;
    /**
     * Price is text as well; its unit and format are whatever the caller writes.
     */
    private String price;
    /**
     * submitter, phone and contact are three separate strings, and this class requires none of
     * them to be present.
     */
    private String submitter;
    private String phone;
    private String contact;
    /**
     * Heating method, elevator, orientation, property right and the descriptive fields after them
     * are free strings; no enum or check in this class limits their values.
     */
    private String heatingMethod;
    private String elevator;
    private String oriented;
    private String propertyRight;
    private String descriptions;
    private String paymentMethod;
    private String decorationType;
    private String houseStructure;
    /**
     * image is a single string, so the caller joins several pictures into it before setting it.
     */
    private String image;
    /**
     * memberId ties the listing to its member; if it is never set, it stays null.
     */
    private String memberId;
    private String initiationType;
    private String roomStatus;

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRoomMode(String roomMode) {
        this.roomMode = roomMode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSubmitter(String submitter) {
        this.submitter = submitter;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setHeatingMethod(String heatingMethod) {
        this.heatingMethod = heatingMethod;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public void setOriented(String oriented) {
        this.oriented = oriented;
    }

    public void setPropertyRight(String propertyRight) {
        this.propertyRight = propertyRight;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setDecorationType(String decorationType) {
        this.decorationType = decorationType;
    }

    public void setHouseStructure(String houseStructure) {
        this.houseStructure = houseStructure;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setInitiationType(String initiationType) {
        this.initiationType = initiationType;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }
}
