package com.zallero.daming.bean;

public class SearchBean {
}
