/*
 * Holds an ordered list of BattleboxPokeEx entries as one serializable unit. The list starts
 * empty, and the setter stores the caller's list by reference, so passing null makes
 * getBattleboxPokeList return null.
 */
package com.quarazo.android.pokeraboXY.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * バトルボックス情報
 */
public class BattleboxEx implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<BattleboxPokeEx> battleboxPokeList = new ArrayList<BattleboxPokeEx>();

	public List<BattleboxPokeEx> getBattleboxPokeList() {
		return battleboxPokeList;
	}

	public void setBattleboxPokeList(List<BattleboxPokeEx> battleboxPokeList) {
		this.battleboxPokeList = battleboxPokeList;
	}
}
