/*
 * Bundles optional search fields into one serializable object. It holds a name and kana key, two
 * values each for type, group and spec, specPgl, an Integer locateId, and a list of PokeStatus
 * entries. Every field except statusList starts null, which means the caller has not set it.
 * statusList starts as an empty ArrayList that callers can add to directly. The setter replaces
 * that list by reference, and passing null makes getStatusList return null.
 */
package com.quarazo.android.pokeraboXY.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ポケモン検索条件
 */
public class PokeSearchInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String entryName;
	private String type1;
	private String type2;
	private String group1;
	private String group2;
	private String spec1;
	private String spec2;
	private String specPgl;
	private String kanaKey;
	private Integer locateId;
	/**
	 * Each PokeStatus brings statusValue, statusColumnName and futougo along with its six stat
	 * fields.
	 */
	private List<PokeStatus> statusList = new ArrayList<PokeStatus>();

	public String getEntryName() {
		return entryName;
	}

	public void setEntryName(String entryName) {
		this.entryName = entryName;
	}

	public String getType1() {
		return type1;
	}

	public void setType1(String type1) {
		this.type1 = type1;
	}

	public String getType2() {
		return type2;
	}

	public void setType2(String type2) {
		this.type2 = type2;
	}

	public String getGroup1() {
		return group1;
	}

	public void setGroup1(String group1) {
		this.group1 = group1;
	}

	public String getGroup2() {
		return group2;
	}

	public void setGroup2(String group2) {
		this.group2 = group2;
	}

	public String getSpec1() {
		return spec1;
	}

	public void setSpec1(String spec1) {
		this.spec1 = spec1;
	}

	public String getSpec2() {
		return spec2;
	}

	public void setSpec2(String spec2) {
		this.spec2 = spec2;
	}

	public String getSpecPgl() {
		return specPgl;
	}

	public void setSpecPgl(String specPgl) {
		this.specPgl = specPgl;
	}

	public String getKanaKey() {
		return kanaKey;
	}

	public void setKanaKey(String kanaKey) {
		this.kanaKey = kanaKey;
	}

	public Integer getLocateId() {
		return locateId;
	}

	public void setLocateId(Integer locateId) {
		this.locateId = locateId;
	}

	public List<PokeStatus> getStatusList() {
		return statusList;
	}

	public void setStatusList(List<PokeStatus> statusList) {
		this.statusList = statusList;
	}
}
