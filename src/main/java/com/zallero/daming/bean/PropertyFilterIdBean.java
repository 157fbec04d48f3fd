package com.zallero.daming.bean;

/**
 * app/query 的查询条件 (filter): 按 id.
 * 每列序列化为 {列名: {"eq": 值}}, 未设的列不发送
 */
public class PropertyFilterIdBean {
    private Databean id;

    public void setId(Databean id) {
        this.id = id;
    }

    public static class Databean {
        private String eq;

        public Databean(String eq) {
            this.eq = eq;
        }
    }
}
