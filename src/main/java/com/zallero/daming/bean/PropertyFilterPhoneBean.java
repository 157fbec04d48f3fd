/*
 * Builds a filter over article type, release and region. articleType and isRelease share the
 * Databean wrapper while regionId takes DatabeanX, so the release value is passed as a string
 * inside eq, not as a boolean.
 */
package com.zallero.daming.bean;

/**
 * app/query 的查询条件 (filter): 文章类型, 是否发布, 小区.
 * 每列序列化为 {列名: {"eq": 值}}, 未设的列不发送
 */
public class PropertyFilterPhoneBean {
    private Databean articleType;
    private Databean isRelease;
    private DatabeanX regionId;

    public void setArticleType(Databean articleType) {
        this.articleType = articleType;
    }

    public void setIsRelease(Databean isRelease) {
        this.isRelease = isRelease;
    }

    public void setRegionId(DatabeanX regionId) {
        this.regionId = regionId;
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
}
