/*
 * Same shape as FamilyChageBean: one ArrayList of string ids, returned by reference.
 */
package com.zallero.daming.bean;

import java.util.ArrayList;

/**
 * 删除后剩下的成员id
 */
public class FamlyDeleteBean {

    private ArrayList<String> list;

    public ArrayList<String> getList() {
        return list;
    }
}
