package com.zallero.daming.bean;

public class AssembleProductDetailsBean {
}
