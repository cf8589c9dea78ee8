/*
 * Holds one record with a Long id, a spec name, comment and biko text, and a kanaKey and kanaSort
 * pair like those on Pokemon and Waza. spec is a String, the same type as Mypoke.spec, but nothing
 * here links the two.
 */
package com.quarazo.android.pokeraboXY.bean;

import java.io.Serializable;

/**
 * 特性情報
 */
public class Tokusei implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String spec;
	private String comment;
	private String biko;
	private String kanaKey;
	private String kanaSort;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getBiko() {
		return biko;
	}

	public void setBiko(String biko) {
		this.biko = biko;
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
