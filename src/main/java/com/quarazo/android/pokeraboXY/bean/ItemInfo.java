/*
 * Pairs an Integer item code with its display name. ItemDAO.selectList fills both from the item
 * table's item_cd and item_name columns.
 */
package com.quarazo.android.pokeraboXY.bean;

import java.io.Serializable;

/**
 * 持ち物情報
 */
public class ItemInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer itemCd;
	private String itemName;

	public Integer getItemCd() {
		return itemCd;
	}

	public void setItemCd(Integer itemCd) {
		this.itemCd = itemCd;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
}
