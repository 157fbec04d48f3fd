/*
 * Holds the filter of a query for a region id and a member id. Each setter stores a holder whose
 * eq string is the value to match. A column that is never set stays null.
 */
package com.zallero.daming.bean;

/**
 * app/query 的查询条件 (filter): 小区, 会员.
 * 每列序列化为 {列名: {"eq": 值}}, 未设的列不发送
 */
public class PropertyFilterRegionIdBean {
    private Databean regionId;
    private DatabeanY memberId;

    public void setRegionId(Databean regionId) {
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

    /**
     * Same shape as Databean, one eq string. It is a separate type only so the member filter has
     * its own class.
     */
    public static class DatabeanY {
        private String eq;

        public DatabeanY(String eq) {
            this.eq = eq;
        }
    }
}
