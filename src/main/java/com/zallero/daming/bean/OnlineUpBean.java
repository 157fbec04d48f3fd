/*
 * Wraps one nested PayBean under the pay field. pay is null until setPay is called, so callers
 * must check it before reading any of the nested values.
 */
package com.zallero.daming.bean;

public class OnlineUpBean {

    private PayBean pay;

    public PayBean getPay() {
        return pay;
    }

    public void setPay(PayBean pay) {
        this.pay = pay;
    }

    /**
     * Static, so it can be created on its own without an OnlineUpBean instance. It holds four
     * string values and three values typed Object.
     */
    public static class PayBean {

        private String merOrderId;
        /**
         * jsPayRequest, prepayId and miniPayRequest are typed Object, so a reader must test the
         * runtime type with instanceof before casting; a cast to the wrong type throws
         * ClassCastException.
         */
        private Object jsPayRequest;
        private String appPayRequest;
        private Object prepayId;
        /**
         * Strings here are kept exactly as set. responseTimestamp is text too, so any ordering or
         * date math needs parsing first.
         */
        private String qrCode;
        private String responseTimestamp;
        private Object miniPayRequest;

        public String getMerOrderId() {
            return merOrderId;
        }

        public void setMerOrderId(String merOrderId) {
            this.merOrderId = merOrderId;
        }

        public Object getJsPayRequest() {
            return jsPayRequest;
        }

        public void setJsPayRequest(Object jsPayRequest) {
            this.jsPayRequest = jsPayRequest;
        }

        public String getAppPayRequest() {
            return appPayRequest;
        }

        public void setAppPayRequest(String appPayRequest) {
            this.appPayRequest = appPayRequest;
        }

        public Object getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(Object prepayId) {
            this.prepayId = prepayId;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getResponseTimestamp() {
            return responseTimestamp;
        }

        public void setResponseTimestamp(String responseTimestamp) {
            this.responseTimestamp = responseTimestamp;
        }

        public Object getMiniPayRequest() {
            return miniPayRequest;
        }

        public void setMiniPayRequest(Object miniPayRequest) {
            this.miniPayRequest = miniPayRequest;
        }
    }
}
