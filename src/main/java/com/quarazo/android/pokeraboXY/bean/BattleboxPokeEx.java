/*
 * Extends the stored Mypoke record with the resolved Pokemon, four Waza objects and an ItemInfo,
 * all serializable like the parent. CalcUtil.setPokemonStatus reads the pokemon's base values
 * together with the inherited level, personality code, iv and ev fields, and writes the now
 * fields. getNows then exposes those results. getNows, getIvs and getEvs each build a fresh
 * PokeStatus from the current inherited values, so editing the returned object leaves this bean
 * unchanged.
 */
package com.quarazo.android.pokeraboXY.bean;

/**
 * マイポケモン情報（ポケモン・技・持ち物付き）
 */
public class BattleboxPokeEx extends Mypoke {

	private static final long serialVersionUID = 1L;

	/**
	 * Must be set before CalcUtil.setPokemonStatus runs, because that method reads every base
	 * value from this object.
	 */
	private Pokemon pokemon;
	private Waza waza1;
	private Waza waza2;
	private Waza waza3;
	private Waza waza4;
	private ItemInfo itemInfo;

	public Pokemon getPokemon() {
		return pokemon;
	}

	public void setPokemon(Pokemon pokemon) {
		this.pokemon = pokemon;
	}

	public Waza getWaza1() {
		return waza1;
	}

	public void setWaza1(Waza waza1) {
		this.waza1 = waza1;
	}

	public Waza getWaza2() {
		return waza2;
	}

	public void setWaza2(Waza waza2) {
		this.waza2 = waza2;
	}

	public Waza getWaza3() {
		return waza3;
	}

	public void setWaza3(Waza waza3) {
		this.waza3 = waza3;
	}

	public Waza getWaza4() {
		return waza4;
	}

	public void setWaza4(Waza waza4) {
		this.waza4 = waza4;
	}

	public ItemInfo getItemInfo() {
		return itemInfo;
	}

	public void setItemInfo(ItemInfo itemInfo) {
		this.itemInfo = itemInfo;
	}

	/**
	 * 実数値を取得
	 */
	public PokeStatus getNows() {
		PokeStatus status = new PokeStatus();
		status.setHp(getNowHp());
		status.setAtk(getNowAtk());
		status.setDef(getNowDef());
		status.setTat(getNowTat());
		status.setTdf(getNowTdf());
		status.setSpd(getNowSpd());
		return status;
	}

	/**
	 * 個体値を取得
	 */
	public PokeStatus getIvs() {
		PokeStatus status = new PokeStatus();
		status.setHp(getIvHp());
		status.setAtk(getIvAtk());
		status.setDef(getIvDef());
		status.setTat(getIvTat());
		status.setTdf(getIvTdf());
		status.setSpd(getIvSpd());
		return status;
	}

	/**
	 * 努力値を取得
	 */
	public PokeStatus getEvs() {
		PokeStatus status = new PokeStatus();
		status.setHp(getEvHp());
		status.setAtk(getEvAtk());
		status.setDef(getEvDef());
		status.setTat(getEvTat());
		status.setTdf(getEvTdf());
		status.setSpd(getEvSpd());
		return status;
	}
}
