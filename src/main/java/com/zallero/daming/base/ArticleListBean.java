package com.zallero.daming.base;

public class ArticleListBean {
}
