/*
 * Holds a list of records, each wrapping one activity of the same type MoveAboutListBean uses, so
 * both lists expose identical activity fields.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 我的活动 (ActivitySign 表查询结果, 带所报名的活动)
 */
public class MyMoveBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private MoveAboutListBean.ListBean activity;

        public MoveAboutListBean.ListBean getActivity() {
            return activity;
        }
    }
}
