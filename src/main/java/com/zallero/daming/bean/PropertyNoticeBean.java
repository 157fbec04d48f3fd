package com.zallero.daming.bean;

import java.util.List;

/**
 * 物业通用查询结果 (app/query): 公告、办事指南、便民电话、报修分类、投诉建议等表的一行
 */
public class PropertyNoticeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String content;
        private String releaseTime;
        private String titlePic;
        private String phone;
        private String name;
        private String type;
        private String applicant;
        private String createTime;
        private String annex;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getTitlePic() {
            return titlePic;
        }

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getApplicant() {
            return applicant;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAnnex() {
            return annex;
        }
    }
}
