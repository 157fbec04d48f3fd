/*
 * Read-only holder of one ArrayList of string ids; getList returns that list by reference.
 */
package com.zallero.daming.bean;

import java.util.ArrayList;

/**
 * 添加后的成员id
 */
public class FamilyChageBean {

    private ArrayList<String> list;

    public ArrayList<String> getList() {
        return list;
    }
}
