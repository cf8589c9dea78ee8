/*
 * Holds an entryNo and entrySubno pair, the same Integer key Pokemon uses, next to a String wazaNo
 * of the same type as Waza.wazaNo. It also holds howTo, lvItemNo and vertion strings and a Long
 * id. Nothing here resolves either key. PokewazaEx extends this class with the descriptive fields
 * that Waza carries. All fields start null and are set without checks.
 */
package com.quarazo.android.pokeraboXY.bean;

import java.io.Serializable;

/**
 * ポケモンの覚える技
 */
public class Pokewaza implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Integer entryNo;
	private Integer entrySubno;
	private String howTo;
	private String lvItemNo;
	private String wazaNo;
	private String vertion;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getEntryNo() {
		return entryNo;
	}

	public void setEntryNo(Integer entryNo) {
		this.entryNo = entryNo;
	}

	public Integer getEntrySubno() {
		return entrySubno;
	}

	public void setEntrySubno(Integer entrySubno) {
		this.entrySubno = entrySubno;
	}

	public String getHowTo() {
		return howTo;
	}

	public void setHowTo(String howTo) {
		this.howTo = howTo;
	}

	public String getLvItemNo() {
		return lvItemNo;
	}

	public void setLvItemNo(String lvItemNo) {
		this.lvItemNo = lvItemNo;
	}

	public String getWazaNo() {
		return wazaNo;
	}

	public void setWazaNo(String wazaNo) {
		this.wazaNo = wazaNo;
	}

	public String getVertion() {
		return vertion;
	}

	public void setVertion(String vertion) {
		this.vertion = vertion;
	}
}
