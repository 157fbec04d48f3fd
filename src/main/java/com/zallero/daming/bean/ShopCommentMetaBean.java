/*
 * Wraps a single ShopCommentPaginationBean under the name pagination, with a getter and setter.
 */
package com.zallero.daming.bean;

public class ShopCommentMetaBean {
	private ShopCommentPaginationBean pagination;

	public ShopCommentPaginationBean getPagination() {
		return pagination;
	}

	public void setPagination(ShopCommentPaginationBean pagination) {
		this.pagination = pagination;
	}
}
