/*
 * Base Activity for the list and edit screens. It holds the display mode, sort settings, selected
 * battle box and the two popups that subclasses create, plus a MyPokeDAO built on first use.
 * onCreate records the screen width and the content root used as the popup parent. Each subclass
 * then calls onCreateAfter at the end of its own onCreate, so the title reflects the dispMode it
 * has set by then.
 */
package com.telvotix.android.pokeraboXY.apis;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.quarazo.android.pokeraboXY.bean.BattleboxEx;
import com.quarazo.android.pokeraboXY.dao.MyPokeDAO;

/**
 * 各画面の共通基底Activity
 */
public abstract class AbstractPokeRabo extends Activity {

	/** 画面モード */
	public enum DISP_MODE {
		MYPOKELIST, MYPOKEEDIT
	}

	/** 表示中の画面モード */
	protected DISP_MODE dispMode;

	/** 現在の画面View */
	protected View nowView;

	/** Popupの親となる画面のルートView */
	protected View topView;

	/** 画面の横幅(px) */
	protected int displayWidth;

	/** 並び替えキー */
	protected String sortKey;

	/** 降順フラグ */
	protected boolean sortDESC;

	/** 選択中のバトルボックス */
	protected BattleboxEx selectBattlebox;

	/** マイポケ詳細Popup */
	protected MypokePopupWindow mypokePopupWindow;

	/** レベル入力Popup */
	protected InputLevelPopupWindow inputLevelPopupWindow;

	/** マイポケDAO */
	private MyPokeDAO myPokeDAO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// サブクラスがTabを作る前に画面幅を取得しておく
		displayWidth = getResources().getDisplayMetrics().widthPixels;
		// setContentViewで中身が入るコンテンツ領域をPopupの親とする
		topView = findViewById(android.R.id.content);
		// Starts out as the same content root as topView.
		nowView = topView;
	}

	/**
	 * サブクラスのonCreateの最後に呼ぶ共通処理（画面モードに合わせてタイトルを設定）
	 */
	public void onCreateAfter(Bundle savedInstanceState) {
		// Only MYPOKEEDIT selects the edit title; MYPOKELIST and a null dispMode both get the list
		// title, because equals on the constant is false for null.
		setTitle(DISP_MODE.MYPOKEEDIT.equals(dispMode) ? R.string.title_mypoke_edit : R.string.title_mypoke_list);
	}

	/**
	 * マイポケDAOの取得
	 */
	public MyPokeDAO getMyPokeDAO() {
		// Built on the first call and then reused, so every caller in this Activity shares one DAO
		// instance.
		if (myPokeDAO == null) {
			myPokeDAO = new MyPokeDAO(this);
		}
		return myPokeDAO;
	}

	/**
	 * 表示中のPopupを閉じる
	 *
	 * @return 閉じた場合true
	 */
	public boolean dismissPopupWindow() {
		// Closes at most one popup per call, checking the detail popup first; the return value
		// tells the caller whether anything was closed.
		if (mypokePopupWindow != null && mypokePopupWindow.isShowing()) {
			mypokePopupWindow.dismiss();
			return true;
		}
		if (inputLevelPopupWindow != null && inputLevelPopupWindow.isShowing()) {
			inputLevelPopupWindow.dismiss();
			return true;
		}
		return false;
	}

	/**
	 * 名前からViewのIDを取得する
	 */
	public int getIdByName(String name) {
		// Resources.getIdentifier returns 0 when this package has no id resource with that name.
		return getResources().getIdentifier(name, "id", getPackageName());
	}

	/**
	 * バージョンダイアログを閉じた後の処理
	 */
	public abstract void showVersionDialogClose();
}
