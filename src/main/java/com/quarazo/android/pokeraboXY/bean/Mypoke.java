/*
 * Carries one stored entry as a flat set of nullable wrapper fields, so an unset value stays null
 * rather than becoming 0. The stat values come in three parallel groups, iv, ev and now, each in
 * the order Hp, Atk, Def, Tat, Tdf, Spd. CalcUtil.setPokemonStatus reads level, personalityCd and
 * the iv and ev groups, then overwrites the now group. BattleboxPokeEx copies each group into a
 * PokeStatus. Every setter assigns its value without checks.
 */
package com.quarazo.android.pokeraboXY.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * マイポケモン情報
 */
public class Mypoke implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long seqNo;
	/**
	 * This is the same Integer pair that Pokemon uses and that PokemonDAO filters on as entry_no
	 * and entry_subno.
	 */
	private Integer entryNo;
	private Integer entrySubno;
	/**
	 * CalcUtil unboxes this to int, so it must be non-null before stats are computed. It scales
	 * every stat and, for HP, is also added on.
	 */
	private Integer level;
	/**
	 * Passed unchanged to PersonalityUtil.getUpDown along with a stat index that runs from 1 for
	 * Atk to 5 for Spd. HP does not use it.
	 */
	private Integer personalityCd;
	/**
	 * Same Integer type as ItemInfo.itemCd. The ItemInfo object itself is held only on
	 * BattleboxPokeEx.
	 */
	private Integer itemCd;
	private String spec;
	private String sex;
	/**
	 * Four String slots, the same type as Waza.wazaNo. BattleboxPokeEx carries four Waza objects
	 * beside them, and those objects are set independently of these strings.
	 */
	private String wazaNo1;
	private String wazaNo2;
	private String wazaNo3;
	private String wazaNo4;
	private String nickname;
	private String comment;
	/**
	 * CalcUtil adds each iv to the doubled base value, using the whole value.
	 */
	private Integer ivHp;
	private Integer ivAtk;
	private Integer ivDef;
	private Integer ivTat;
	private Integer ivTdf;
	private Integer ivSpd;
	/**
	 * CalcUtil divides each ev by 4 with integer division, so 252 and 255 both contribute 63.
	 */
	private Integer evHp;
	private Integer evAtk;
	private Integer evDef;
	private Integer evTat;
	private Integer evTdf;
	private Integer evSpd;
	/**
	 * CalcUtil.setPokemonStatus overwrites all six of these fields, so any value set here directly
	 * is replaced on the next calculation.
	 */
	private Integer nowHp;
	private Integer nowAtk;
	private Integer nowDef;
	private Integer nowTat;
	private Integer nowTdf;
	private Integer nowSpd;
	/**
	 * The getter returns the stored Date instance, so mutating it changes this bean.
	 */
	private Date updateTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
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

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Integer getPersonalityCd() {
		return personalityCd;
	}

	public void setPersonalityCd(Integer personalityCd) {
		this.personalityCd = personalityCd;
	}

	public Integer getItemCd() {
		return itemCd;
	}

	public void setItemCd(Integer itemCd) {
		this.itemCd = itemCd;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getWazaNo1() {
		return wazaNo1;
	}

	public void setWazaNo1(String wazaNo1) {
		this.wazaNo1 = wazaNo1;
	}

	public String getWazaNo2() {
		return wazaNo2;
	}

	public void setWazaNo2(String wazaNo2) {
		this.wazaNo2 = wazaNo2;
	}

	public String getWazaNo3() {
		return wazaNo3;
	}

	public void setWazaNo3(String wazaNo3) {
		this.wazaNo3 = wazaNo3;
	}

	public String getWazaNo4() {
		return wazaNo4;
	}

	public void setWazaNo4(String wazaNo4) {
		this.wazaNo4 = wazaNo4;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Integer getIvHp() {
		return ivHp;
	}

	public void setIvHp(Integer ivHp) {
		this.ivHp = ivHp;
	}

	public Integer getIvAtk() {
		return ivAtk;
	}

	public void setIvAtk(Integer ivAtk) {
		this.ivAtk = ivAtk;
	}

	public Integer getIvDef() {
		return ivDef;
	}

	public void setIvDef(Integer ivDef) {
		this.ivDef = ivDef;
	}

	public Integer getIvTat() {
		return ivTat;
	}

	public void setIvTat(Integer ivTat) {
		this.ivTat = ivTat;
	}

	public Integer getIvTdf() {
		return ivTdf;
	}

	public void setIvTdf(Integer ivTdf) {
		this.ivTdf = ivTdf;
	}

	public Integer getIvSpd() {
		return ivSpd;
	}

	public void setIvSpd(Integer ivSpd) {
		this.ivSpd = ivSpd;
	}

	public Integer getEvHp() {
		return evHp;
	}

	public void setEvHp(Integer evHp) {
		this.evHp = evHp;
	}

	public Integer getEvAtk() {
		return evAtk;
	}

	public void setEvAtk(Integer evAtk) {
		this.evAtk = evAtk;
	}

	public Integer getEvDef() {
		return evDef;
	}

	public void setEvDef(Integer evDef) {
		this.evDef = evDef;
	}

	public Integer getEvTat() {
		return evTat;
	}

	public void setEvTat(Integer evTat) {
		this.evTat = evTat;
	}

	public Integer getEvTdf() {
		return evTdf;
	}

	public void setEvTdf(Integer evTdf) {
		this.evTdf = evTdf;
	}

	public Integer getEvSpd() {
		return evSpd;
	}

	public void setEvSpd(Integer evSpd) {
		this.evSpd = evSpd;
	}

	public Integer getNowHp() {
		return nowHp;
	}

	public void setNowHp(Integer nowHp) {
		this.nowHp = nowHp;
	}

	public Integer getNowAtk() {
		return nowAtk;
	}

	public void setNowAtk(Integer nowAtk) {
		this.nowAtk = nowAtk;
	}

	public Integer getNowDef() {
		return nowDef;
	}

	public void setNowDef(Integer nowDef) {
		this.nowDef = nowDef;
	}

	public Integer getNowTat() {
		return nowTat;
	}

	public void setNowTat(Integer nowTat) {
		this.nowTat = nowTat;
	}

	public Integer getNowTdf() {
		return nowTdf;
	}

	public void setNowTdf(Integer nowTdf) {
		this.nowTdf = nowTdf;
	}

	public Integer getNowSpd() {
		return nowSpd;
	}

	public void setNowSpd(Integer nowSpd) {
		this.nowSpd = nowSpd;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
