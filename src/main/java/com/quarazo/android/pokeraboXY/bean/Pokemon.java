/*
 * Describes one row of the pokemon table, keyed by the entryNo and entrySubno pair that PokemonDAO
 * filters and sorts on. PokemonDAO.setResultToBean fills every field except locateId and
 * locateEntryNo, which stay null after a database read. CalcUtil reads hp through spd as the base
 * values for computing stats. toString builds the label, appending entrySubname in parentheses
 * only when it is non-empty.
 */
package com.quarazo.android.pokeraboXY.bean;

import java.io.Serializable;

/**
 * ポケモン情報
 */
public class Pokemon implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer entryNo;
	private Integer entrySubno;
	private Integer hp;
	private Integer atk;
	private Integer def;
	private Integer tat;
	private Integer tdf;
	private Integer spd;
	/**
	 * Copied from the total column and never recomputed from the six stats here. After changing
	 * any stat, this must be set again to stay consistent.
	 */
	private Integer total;
	/**
	 * PokemonDAO.setResultToBean does not read these two fields from the cursor, so they stay null
	 * unless a setter is called.
	 */
	private Integer locateId;
	private Integer locateEntryNo;
	private String entryName;
	private String entrySubname;
	private String dispName;
	private String type1;
	private String type2;
	private String kanaKey;
	private String kanaSort;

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

	public Integer getHp() {
		return hp;
	}

	public void setHp(Integer hp) {
		this.hp = hp;
	}

	public Integer getAtk() {
		return atk;
	}

	public void setAtk(Integer atk) {
		this.atk = atk;
	}

	public Integer getDef() {
		return def;
	}

	public void setDef(Integer def) {
		this.def = def;
	}

	public Integer getTat() {
		return tat;
	}

	public void setTat(Integer tat) {
		this.tat = tat;
	}

	public Integer getTdf() {
		return tdf;
	}

	public void setTdf(Integer tdf) {
		this.tdf = tdf;
	}

	public Integer getSpd() {
		return spd;
	}

	public void setSpd(Integer spd) {
		this.spd = spd;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Integer getLocateId() {
		return locateId;
	}

	public void setLocateId(Integer locateId) {
		this.locateId = locateId;
	}

	public Integer getLocateEntryNo() {
		return locateEntryNo;
	}

	public void setLocateEntryNo(Integer locateEntryNo) {
		this.locateEntryNo = locateEntryNo;
	}

	public String getEntryName() {
		return entryName;
	}

	public void setEntryName(String entryName) {
		this.entryName = entryName;
	}

	public String getEntrySubname() {
		return entrySubname;
	}

	public void setEntrySubname(String entrySubname) {
		this.entrySubname = entrySubname;
	}

	public String getDispName() {
		return dispName;
	}

	public void setDispName(String dispName) {
		this.dispName = dispName;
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

	/**
	 * フォルム名を除いた名前を取得
	 */
	public String getEntryNameBase() {
		// Returns entryName as stored, without consulting entrySubname. toString is the only
		// method that combines the two.
		return entryName;
	}

	@Override
	public String toString() {
		// For example, entryName A with entrySubname B gives A(B). A null or empty subname returns
		// entryName alone, which is null if entryName is null.
		if (entrySubname != null && entrySubname.length() > 0) {
			return entryName + "(" + entrySubname + ")";
		}
		return entryName;
	}
}
