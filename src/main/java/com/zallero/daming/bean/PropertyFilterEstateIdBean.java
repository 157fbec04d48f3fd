package com.zallero.daming.bean;

/**
 * app/query 的查询条件 (filter): 按房产 estateId.
 * 每列序列化为 {列名: {"eq": 值}}, 未设的列不发送
 */
public class PropertyFilterEstateIdBean {
    private Databean estateId;

    public void setEstateId(Databean estateId) {
        this.estateId = estateId;
    }

    public static class Databean {
        private String eq;

        public Databean(String eq) {
            this.eq = eq;
        }
    }
}
