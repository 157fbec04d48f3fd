/*
 * Holds a list of bill entries, each a ListBean with over forty values covering charges, amounts,
 * dates, statuses and ids. The outer bean only stores and returns the list. Each entry is a flat
 * set of fields with plain getters and setters and no logic linking them, so a change to one field
 * never updates another. Both classes implement Serializable so a whole list can pass through Java
 * serialization together.
 */
package com.zallero.daming.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this bean also serializes the list and every ListBean in it, which is why ListBean
 * implements Serializable too; the list implementation itself must be serializable, as ArrayList
 * is. No serialVersionUID is declared, so the runtime computes one from the class shape, and any
 * field change breaks loading of older serialized data.
 */
public class PropertyBillListBean implements Serializable {

    /**
     * This is null until setList is called. getList returns the same list object, so adding to or
     * removing from it changes this bean's contents.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be built without an outer instance. It has its own
     * computed serialVersionUID, separate from the outer class.
     */
    public static class ListBean implements Serializable {
        private String orderNo;
        /**
         * pointForOneYuan, minPoint and yuanForOnePoint are ints that read 0 until set. Code that
         * divides by one of them must check for zero first, because integer division by 0 throws
         * ArithmeticException.
         */
        private int pointForOneYuan;
        private int minPoint;
        private String payNotice;
        private String customerId;
        /**
         * paidAmount and receiveAmount are doubles that read 0.0 until set. A binary double stores
         * a value such as 0.1 only approximately, so display code should round.
         */
        private double paidAmount;
        private String chargeName;
        private String estateId;
        /**
         * isDeleted and isDelete (declared further down) are two separate fields with separate
         * accessors, so setting one never changes the other.
         */
        private String isDeleted;
        /**
         * lateFee, chargeAmount, freeAmount and the other fee and amount values below are strings,
         * so any sum with paidAmount or receiveAmount requires parsing them. For example, "12.50"
         * parses to 12.5 with Double.parseDouble, while null or empty text throws.
         */
        private String lateFee;
        /**
         * lastTime, createTime, offTime, checkTime, startDate, endDate and billDate are stored as
         * text. Comparing them as strings orders characters, not instants, unless the text has a
         * fixed sortable layout.
         */
        private String lastTime;
        private String createTime;
        private String buildingId;
        private double receiveAmount;
        private String offTime;
        private String estateName;
        private String invoice;
        private int yuanForOnePoint;
        /**
         * memberId, customerId, estateId, buildingId, locationId and regionId are all plain
         * strings with no checks, so an empty or null id is stored as given.
         */
        private String memberId;
        private String id;
        private String locationId;
        private String checkTime;
        /**
         * isOver, isWriteOff and the other flag-like fields are strings, not booleans, and are
         * null until set. Calling equals on a constant with the field as the argument avoids the
         * NullPointerException that calling equals on an unset field would throw.
         */
        private String isOver;
        private String askLateFee;
        private String writeOffPerson;
        private String countLateFee;
        private String lateFeeStandard;
        private String isDelete;
        private String regionId;
        private String startDate;
        private String endDate;
        private String billDate;
        private String checkStatus;
        private String estateType;
        private String isWriteOff;
        private String billStatus;
        private String chargeType;
        private String chargeRule;
        private String chargeAmount;
        private String chargeStandard;
        private String freeAmount;
        private boolean isItemed;
        /**
         * uniqueId is kept apart from id. Each has its own accessors, and neither is derived from
         * the other.
         */
        private String uniqueId;

        public String getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public int getPointForOneYuan() {
            return pointForOneYuan;
        }

        public void setPointForOneYuan(int pointForOneYuan) {
            this.pointForOneYuan = pointForOneYuan;
        }

        public int getYuanForOnePoint() {
            return yuanForOnePoint;
        }

        public void setYuanForOnePoint(int yuanForOnePoint) {
            this.yuanForOnePoint = yuanForOnePoint;
        }

        public int getMinPoint() {
            return minPoint;
        }

        public void setMinPoint(int minPoint) {
            this.minPoint = minPoint;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getChargeName() {
            return chargeName;
        }

        public void setChargeName(String chargeName) {
            this.chargeName = chargeName;
        }

        public double getReceiveAmount() {
            return receiveAmount;
        }

        public void setReceiveAmount(double receiveAmount) {
            this.receiveAmount = receiveAmount;
        }

        /**
         * isItemed is the only boolean here. Under JavaBeans naming, this getter and setItemed
         * expose a property named itemed, and the field reads false until set.
         */
        public boolean isItemed() {
            return isItemed;
        }

        public void setItemed(boolean itemed) {
            isItemed = itemed;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getOffTime() {
            return offTime;
        }

        public void setOffTime(String offTime) {
            this.offTime = offTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBillStatus() {
            return billStatus;
        }

        public void setBillStatus(String billStatus) {
            this.billStatus = billStatus;
        }

        public String getChargeAmount() {
            return chargeAmount;
        }

        public void setChargeAmount(String chargeAmount) {
            this.chargeAmount = chargeAmount;
        }


        public String getEstateId() {
            return estateId;
        }

        public void setEstateId(String estateId) {
            this.estateId = estateId;
        }


        public String getEstateType() {
            return estateType;
        }

        public void setEstateType(String estateType) {
            this.estateType = estateType;
        }


        public String getLateFee() {
            return lateFee;
        }

        public void setLateFee(String lateFee) {
            this.lateFee = lateFee;
        }


        public double getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(double paidAmount) {
            this.paidAmount = paidAmount;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public String getIsOver() {
            return isOver;
        }

        public void setIsOver(String isOver) {
            this.isOver = isOver;
        }

        public String getLateFeeStandard() {
            return lateFeeStandard;
        }

        public void setLateFeeStandard(String lateFeeStandard) {
            this.lateFeeStandard = lateFeeStandard;
        }

        public String getLocationId() {
            return locationId;
        }

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getChargeStandard() {
            return chargeStandard;
        }

        public void setChargeStandard(String chargeStandard) {
            this.chargeStandard = chargeStandard;
        }

        public String getFreeAmount() {
            return freeAmount;
        }

        public void setFreeAmount(String freeAmount) {
            this.freeAmount = freeAmount;
        }

        public String getChargeType() {
            return chargeType;
        }

        public void setChargeType(String chargeType) {
            this.chargeType = chargeType;
        }

        public String getAskLateFee() {
            return askLateFee;
        }

        public void setAskLateFee(String askLateFee) {
            this.askLateFee = askLateFee;
        }

        public String getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public String getChargeRule() {
            return chargeRule;
        }

        public void setChargeRule(String chargeRule) {
            this.chargeRule = chargeRule;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getCountLateFee() {
            return countLateFee;
        }

        public void setCountLateFee(String countLateFee) {
            this.countLateFee = countLateFee;
        }

        public String getPayNotice() {
            return payNotice;
        }

        public void setPayNotice(String payNotice) {
            this.payNotice = payNotice;
        }

        public String getInvoice() {
            return invoice;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public String getIsWriteOff() {
            return isWriteOff;
        }

        public void setIsWriteOff(String isWriteOff) {
            this.isWriteOff = isWriteOff;
        }

        public String getWriteOffPerson() {
            return writeOffPerson;
        }

        public void setWriteOffPerson(String writeOffPerson) {
            this.writeOffPerson = writeOffPerson;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }
    }
}
