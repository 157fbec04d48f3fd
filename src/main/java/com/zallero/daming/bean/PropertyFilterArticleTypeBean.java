package com.zallero.daming.bean;

/**
 * app/query 的查询条件 (filter): 文章类型.
 * 每列序列化为 {列名: {"eq": 值}}, 未设的列不发送
 */
public class PropertyFilterArticleTypeBean {
    private Databean articleType;

    public void setArticleType(Databean articleType) {
        this.articleType = articleType;
    }

    public static class Databean {
        private String eq;

        public Databean(String eq) {
            this.eq = eq;
        }
    }
}
