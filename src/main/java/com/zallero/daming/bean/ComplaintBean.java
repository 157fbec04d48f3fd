/*
 * Request body for a new complaint or suggestion, filled only through setters. It holds the phone
 * as a long, the applicant name, the region and member ids, the text, the image addresses and the
 * kind.
 */
package com.zallero.daming.bean;

/**
 * 新建投诉建议 (app/create, Suggest 表的一行)
 */
public class ComplaintBean {
    /**
     * The phone is held as a long, so a number with a leading zero or a plus sign cannot be kept
     * exactly as the user typed it.
     */
    private long phone;
    private String applicant;
    private String regionId;
    private String memberId;
    private String content;
    /** 图片地址, 逗号分隔 */
    private String annex;
    /** advice 建议, complaint 投诉, praise 表扬 */
    private String type;

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAnnex(String annex) {
        this.annex = annex;
    }

    public void setType(String type) {
        this.type = type;
    }
}
