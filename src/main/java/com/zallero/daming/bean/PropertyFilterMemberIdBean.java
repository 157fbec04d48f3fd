package com.zallero.daming.bean;

/**
 * app/query 的查询条件 (filter): 按会员.
 * 每列序列化为 {列名: {"eq": 值}}, 未设的列不发送
 */
public class PropertyFilterMemberIdBean {
    private Databean memberId;

    public void setMemberId(Databean memberId) {
        this.memberId = memberId;
    }

    public static class Databean {
        private String eq;

        public Databean(String eq) {
            this.eq = eq;
        }
    }
}
