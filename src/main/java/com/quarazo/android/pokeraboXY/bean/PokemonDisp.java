/*
 * Carries a short naming record: a Long id, the entryNo and entrySubno pair also found on Pokemon,
 * and both entryName and dispName. Unlike Pokemon, it holds no stats or types. Every field is a
 * nullable wrapper or String with a direct getter and setter.
 */
package com.quarazo.android.pokeraboXY.bean;

import java.io.Serializable;

/**
 * 表示用ポケモン名
 */
public class PokemonDisp implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Integer entryNo;
	private Integer entrySubno;
	private String entryName;
	private String dispName;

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

	public String getEntryName() {
		return entryName;
	}

	public void setEntryName(String entryName) {
		this.entryName = entryName;
	}

	public String getDispName() {
		return dispName;
	}

	public void setDispName(String dispName) {
		this.dispName = dispName;
	}
}
