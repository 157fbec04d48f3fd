package com.zallero.daming.bean;

/**
 * app/query 的查询条件 (filter): 报修分类的上级 parentId.
 * 每列序列化为 {列名: {"eq": 值}}, 未设的列不发送
 */
public class PropertyFilterRepairClassBean {
    private Databean parentId;

    public void setParentId(Databean parentId) {
        this.parentId = parentId;
    }

    public static class Databean {
        private String eq;

        public Databean(String eq) {
            this.eq = eq;
        }
    }
}
