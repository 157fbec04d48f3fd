package com.zallero.daming.bean;

public class OrderDetailsBean {
}
