/*
 * Holds a list of payment records, each with id, charge type, payment date and remarks as strings
 * and the received and paid amounts as doubles; the list is null when absent.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 缴费记录 (app/query, Receipt 表中已缴的账单)
 */
public class PayRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String chargeType;
        private String paymentDate;
        /**
         * Both amounts are doubles and default to 0.0 when absent, which reads the same as a real
         * zero.
         */
        private double receiveAmount;
        private double paidAmount;
        private String remarks;

        public String getId() {
            return id;
        }

        public String getChargeType() {
            return chargeType;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public double getReceiveAmount() {
            return receiveAmount;
        }

        public double getPaidAmount() {
            return paidAmount;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
