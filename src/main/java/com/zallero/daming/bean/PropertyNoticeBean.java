package com.zallero.daming.bean;

import java.util.List;

/**
 * 物业通用查询结果 (app/query): 租售、房间、公告、办事指南、便民电话、报修分类、投诉建议等表的一行
 */
public class PropertyNoticeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String title;
        private String price;
        private String area;
        private String houseStructure;
        private String region;
        private String roomMode;
        private String image;
        private String paymentMethod;
        private String heatingMethod;
        private String descriptions;
        private String oriented;
        private String contact;
        private String decorationType;
        private String elevator;
        private String propertyRight;
        private String phone;
        private String floor;
        private String builtarea;
        private String remark;
        private String content;
        private String releaseTime;
        private String titlePic;
        private String type;
        private String applicant;
        private String createTime;
        private String annex;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getArea() {
            return area;
        }

        public String getHouseStructure() {
            return houseStructure;
        }

        public String getRegion() {
            return region;
        }

        public String getRoomMode() {
            return roomMode;
        }

        public String getImage() {
            return image;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getHeatingMethod() {
            return heatingMethod;
        }

        public String getDescriptions() {
            return descriptions;
        }

        public String getOriented() {
            return oriented;
        }

        public String getContact() {
            return contact;
        }

        public String getDecorationType() {
            return decorationType;
        }

        public String getElevator() {
            return elevator;
        }

        public String getPropertyRight() {
            return propertyRight;
        }

        public String getPhone() {
            return phone;
        }

        public String getFloor() {
            return floor;
        }

        public String getBuiltarea() {
            return builtarea;
        }

        public String getRemark() {
            return remark;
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
