/*
 * Builds a filter by setting up to three columns, each with its own wrapper type holding one eq
 * string. Databean, DatabeanX and DatabeanY have the same shape but are separate types, so a
 * status wrapper can't be passed where a region or member wrapper is expected.
 */
package com.zallero.daming.bean;

/**
 * app/query 的查询条件 (filter): 处理状态, 小区, 会员.
 * 每列序列化为 {列名: {"eq": 值}}, 未设的列不发送
 */
public class PropertyFilterComplaintBean {
    private Databean status;
    private DatabeanX regionId;
    private DatabeanY memberId;

    public void setStatus(Databean status) {
        this.status = status;
    }

    public void setRegionId(DatabeanX regionId) {
        this.regionId = regionId;
    }

    public void setMemberId(DatabeanY memberId) {
        this.memberId = memberId;
    }

    public static class Databean {
        private String eq;

        public Databean(String eq) {
            this.eq = eq;
        }
    }

    public static class DatabeanX {
        private String eq;

        public DatabeanX(String eq) {
            this.eq = eq;
        }
    }

    public static class DatabeanY {
        private String eq;

        public DatabeanY(String eq) {
            this.eq = eq;
        }
    }
}
