/*
 * Holds six Integer stats in the order hp, atk, def, tat, tdf, spd. It also holds a single
 * statusValue with a statusColumnName and a futougo string. BattleboxPokeEx.getNows, getIvs and
 * getEvs fill only the six stats and leave the other three null. PokeSearchInfo keeps a list of
 * these objects.
 */
package com.quarazo.android.pokeraboXY.bean;

import java.io.Serializable;

/**
 * ステータス値（検索条件を兼ねる）
 */
public class PokeStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer hp;
	private Integer atk;
	private Integer def;
	private Integer tat;
	private Integer tdf;
	private Integer spd;
	/**
	 * This field sits outside the six-stat group and is paired with statusColumnName and futougo.
	 * The BattleboxPokeEx builders set none of the three.
	 */
	private Integer statusValue;
	private String statusColumnName;
	private String futougo;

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

	public Integer getStatusValue() {
		return statusValue;
	}

	public void setStatusValue(Integer statusValue) {
		this.statusValue = statusValue;
	}

	public String getStatusColumnName() {
		return statusColumnName;
	}

	public void setStatusColumnName(String statusColumnName) {
		this.statusColumnName = statusColumnName;
	}

	public String getFutougo() {
		return futougo;
	}

	public void setFutougo(String futougo) {
		this.futougo = futougo;
	}
}
