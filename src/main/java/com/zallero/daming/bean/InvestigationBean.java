/*
 * Read-only wrapper for a list of surveys. Each ListBean holds an id, title, title picture, start
 * and end times as strings, and a votes list of InvestigationSerializableBean question sets.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 调查问卷列表 (Poll 表查询结果)
 */
public class InvestigationBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String titlePic;
        /**
         * Start and end times stay strings, so the caller has to parse them before comparing them
         * with the current time.
         */
        private String startTime;
        private String endTime;
        private List<InvestigationSerializableBean> votes;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitlePic() {
            return titlePic;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<InvestigationSerializableBean> getVotes() {
            return votes;
        }
    }
}
