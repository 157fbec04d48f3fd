package com.zallero.daming.bean;

/**
 * app/query 的查询条件 (filter): estateId; 不设时为空条件 {}, 即不筛选.
 * 每列序列化为 {列名: {"eq": 值}}, 未设的列不发送
 */
public class PropertyNullBean {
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
