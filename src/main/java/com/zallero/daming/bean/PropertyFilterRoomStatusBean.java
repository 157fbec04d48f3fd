package com.zallero.daming.bean;

/**
 * app/query 的查询条件 (filter): 房源状态.
 * 每列序列化为 {列名: {"eq": 值}}, 未设的列不发送
 */
public class PropertyFilterRoomStatusBean {
    private Databean roomStatus;

    public void setRoomStatus(Databean roomStatus) {
        this.roomStatus = roomStatus;
    }

    public static class Databean {
        private String eq;

        public Databean(String eq) {
            this.eq = eq;
        }
    }
}
