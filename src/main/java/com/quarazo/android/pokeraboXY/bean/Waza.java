/*
 * Describes one waza record: a Long id, the String wazaNo key, its name, and descriptive strings
 * from type through comment, plus a kanaKey and kanaSort pair. BattleboxPokeEx holds four of these
 * beside the four wazaNo strings it inherits from Mypoke. Every field is a nullable wrapper or
 * String with a plain getter and setter.
 */
package com.quarazo.android.pokeraboXY.bean;

import java.io.Serializable;

/**
 * 技情報
 */
public class Waza implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * Stored as a String, matching Mypoke.wazaNo1 to wazaNo4 and Pokewaza.wazaNo, so comparisons
	 * between these values must use equals rather than ==.
	 */
	private String wazaNo;
	private String wazaName;
	private String type;
	/**
	 * BunruiUtil.ID turns this into an image name. The first, second or third entry of its NAME
	 * table gives bunrui1, bunrui2 or bunrui3, and anything else gives bunrui0.
	 */
	private String bunrui;
	private String power;
	private String hit;
	private String pp;
	private String target;
	private String itemNo;
	private String direct;
	private String priority;
	private String comment;
	private String kanaKey;
	private String kanaSort;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getWazaNo() {
		return wazaNo;
	}

	public void setWazaNo(String wazaNo) {
		this.wazaNo = wazaNo;
	}

	public String getWazaName() {
		return wazaName;
	}

	public void setWazaName(String wazaName) {
		this.wazaName = wazaName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getBunrui() {
		return bunrui;
	}

	public void setBunrui(String bunrui) {
		this.bunrui = bunrui;
	}

	public String getPower() {
		return power;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public String getHit() {
		return hit;
	}

	public void setHit(String hit) {
		this.hit = hit;
	}

	public String getPp() {
		return pp;
	}

	public void setPp(String pp) {
		this.pp = pp;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getItemNo() {
		return itemNo;
	}

	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}

	public String getDirect() {
		return direct;
	}

	public void setDirect(String direct) {
		this.direct = direct;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getKanaKey() {
		return kanaKey;
	}

	public void setKanaKey(String kanaKey) {
		this.kanaKey = kanaKey;
	}

	public String getKanaSort() {
		return kanaSort;
	}

	public void setKanaSort(String kanaSort) {
		this.kanaSort = kanaSort;
	}
}
