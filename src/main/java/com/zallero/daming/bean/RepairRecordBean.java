/*
 * Holds a list of repair records. Each row keeps an id, a content and a status. Gson annotations
 * let the same row read both naming schemes.
 */
package com.zallero.daming.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 维修记录列表 (app/query): Report 表的 reportContent / reportStatus, ReportList 表的 content / status
 */
public class RepairRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        /**
         * Gson fills this from the key reportContent, or from content when the row uses that name,
         * so rows from both tables land in the same field.
         */
        @SerializedName(value = "reportContent", alternate = "content")
        private String reportContent;
        /**
         * Fills from reportStatus or from status in the same way, so callers read a single getter
         * for both tables.
         */
        @SerializedName(value = "reportStatus", alternate = "status")
        private String reportStatus;

        public String getId() {
            return id;
        }

        public String getReportContent() {
            return reportContent;
        }

        public String getReportStatus() {
            return reportStatus;
        }
    }
}
