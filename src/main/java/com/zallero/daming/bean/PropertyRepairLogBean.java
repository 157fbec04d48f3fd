/*
 * Holds the handling log of a repair order. Each row gives the handler, what was done and when,
 * all as text. The list stays null if nothing has filled it.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 报修工单的处理记录 (app/query, ReportLog 表)
 */
public class PropertyRepairLogBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String handler;
        private String handleContent;
        private String createTime;

        public String getHandler() {
            return handler;
        }

        public String getHandleContent() {
            return handleContent;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
