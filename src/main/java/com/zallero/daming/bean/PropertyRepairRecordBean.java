/*
 * Holds one repair order's details as a list of rows. Each row has content, status, contact, a
 * comma-joined image string and a nested repair class. Every value is text except that nested
 * class.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 报修工单详情 (app/query, Report 表): 内容、状态、联系人、图片、报修分类
 */
public class PropertyRepairRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String reportContent;
        private String reportStatus;
        private String creatorName;
        private String creatorPhone;
        /** 图片地址, 逗号分隔 */
        private String reportImage;
        private String createTime;
        /**
         * A nested object, not a string. It is null when the row has no class, so
         * getReportClass().getName() needs a null check first.
         */
        private ReportClassBean reportClass;

        public String getId() {
            return id;
        }

        public String getReportContent() {
            return reportContent;
        }

        public String getReportStatus() {
            return reportStatus;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getCreatorPhone() {
            return creatorPhone;
        }

        /**
         * Returns the joined string unsplit. Turning it into separate image addresses is left to
         * the caller.
         */
        public String getReportImage() {
            return reportImage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public ReportClassBean getReportClass() {
            return reportClass;
        }
    }

    /**
     * Only the class name is kept. Other fields of the class are not read into this type.
     */
    public static class ReportClassBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
