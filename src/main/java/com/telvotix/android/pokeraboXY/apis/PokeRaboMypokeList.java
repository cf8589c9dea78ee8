/*
 * Shows the user's saved Pokémon as a list, filtered and sorted through three rows of tabs: a
 * filter-value row, a search-type row that rebuilds the filter-value row, and a sort row.
 * createBaseView reads the texts of the selected tabs and builds a PokeSearchInfo and a sort-key
 * list. It queries getMyPokeDAO().selectList with them and installs a MyPokeListAdapter, where a
 * tap opens a popup and a long press opens PokeRaboMypokeEdit. The selected tab views,
 * selectedSearchMode, selectedLevel and selectPosition live here, while sortKey, sortDESC and the
 * popups are inherited from AbstractPokeRabo. createSearchTabs must run before createBaseView,
 * because createBaseView does nothing while the first two tab rows have no selection.
 * onActivityResult then refreshes the list after an edit.
 */
package com.telvotix.android.pokeraboXY.apis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quarazo.android.common.ads.AdsView;
import com.quarazo.android.common.util.ViewAlign;
import com.quarazo.android.pokeraboXY.bean.BattleboxEx;
import com.quarazo.android.pokeraboXY.bean.BattleboxPokeEx;
import com.quarazo.android.pokeraboXY.bean.PokeSearchInfo;
import com.quarazo.android.pokeraboXY.util.CmnUtil;
import com.quarazo.android.pokeraboXY.util.LocateUtil;
import com.quarazo.android.pokeraboXY.util.TypeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses state inherited from AbstractPokeRabo: sortKey, sortDESC, nowView, topView, displayWidth,
 * selectBattlebox and the popup windows.
 */
public class PokeRaboMypokeList extends AbstractPokeRabo {

	/** 選択した行位置（返却時に表示するため） */
	private int selectPosition = 0;

	/** 表示する検索項目 */
	private CmnUtil.MYPOKE_SEARCH_MODE selectedSearchMode = CmnUtil.MYPOKE_SEARCH_MODE.INFO;

	/** ポケモン一覧ListView */
	private ListView myPokeListView;

	/** ポケモン一覧 Adapter */
	private MyPokeListAdapter myPokeListAdapter;

	/* 現在選択されているタブ一覧 */
	private View selectedKanaTabView;
	/**
	 * Each of these holds the currently selected tab view of its row, or null for no selection.
	 * createBaseView skips the query while the filter-value or search-type selection is null.
	 */
	private View selectedKanaTab2View;
	private View selectedSortTabView;

	/** 一覧表示で選択したレベル */
	Integer selectedLevel = 50;

	/**
	 * The tabs are built before createBaseViewInit, so the first query finds a selected tab in
	 * each row instead of returning early with an empty list.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmypokelist);

		// Marks the inherited display mode as the list screen.
		dispMode = AbstractPokeRabo.DISP_MODE.MYPOKELIST;

		// キーボードを隠す
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Tab作成
		createSearchTabs();

		// 画面初期化処理
		createBaseViewInit();

		// 広告設定
		AdsView.setAds(this);

		super.onCreateAfter(savedInstanceState);
	}

	/**
	 * 検索結果一覧画面初期処理
	 */
	public void createBaseViewInit() {
		// 新規登録ボタンを押下
		Button btnAdd = findViewById(R.id.btnAdd);
		// Opening the edit screen with an empty BattleboxEx makes it a new registration.
		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intentMypokeEdit(new BattleboxEx());
			}
		});

		// 一覧作成
		createBaseView(nowView);
	}

	/**
	 * 検索結果一覧を作成する.<BR>
	 * 
	 * @param v
	 *            画面更新元View
	 * @return 実行結果
	 */
	public boolean createBaseView(View v) {
		// Returns true without querying. This happens after a search-type switch has cleared
		// selectedKanaTabView, so the list stays empty until a filter-value tab is tapped.
		if (selectedKanaTabView == null || selectedKanaTab2View == null) {
			return true;
		}

		TextView textView = selectedKanaTabView.findViewById(R.id.TitleTextView); // 指定TAB情報
		TextView searchTypeView = selectedKanaTab2View.findViewById(R.id.TitleTextView); // 指定TAB情報
		String selectItem = textView.getText().toString();
		// The "ALL" tab becomes a null filter value.
		if ("ALL".equals(selectItem)) {
			selectItem = null;
		}
		PokeSearchInfo search = new PokeSearchInfo(); // 汎用項目

		// The search-type tab text picks the criterion, checked in order: kana at index 0 when the
		// value is a known kana key, type at index 1 when TypeUtil gives an id above zero, group
		// at index 2. Any other case, including a value that fails those checks, falls through to
		// a location search.
		if (CmnUtil.SEARCHTYPE_NAME[0].equals(searchTypeView.getText().toString()) && CmnUtil.getKanaKeyIdx(selectItem) != null) {
			search.setKanaKey(selectItem); // カナ
		} else if (CmnUtil.SEARCHTYPE_NAME[1].equals(searchTypeView.getText().toString()) && TypeUtil.getIdxID(selectItem) > 0) {
			search.setType1(selectItem); // タイプ
		} else if (CmnUtil.SEARCHTYPE_NAME[2].equals(searchTypeView.getText().toString())) {
			search.setGroup1(selectItem);
		} else {
			// それ以外は出現場所で検索
			search.setLocateId(LocateUtil.getIdxID(selectItem));
		}

		// Default sort when no sort tab is selected. The comparisons use selectItem after the
		// "ALL"-to-null mapping, and a match gives a null key, otherwise the update time.
		if (selectedSortTabView == null) {
			if (CmnUtil.KANA_KEYNAME[0].equals(selectItem)) {
				sortKey = null;
			} else {
				if (LocateUtil.LOCATE_NAME[0].equals(selectItem)) {
					sortKey = null;
				} else {
					sortKey = "MY.update_time";
				}
			}
		} else {
			// The sort tab's label is turned into a column name, and the result depends on the
			// current selectedSearchMode.
			TextView sortTextView = selectedSortTabView.findViewById(R.id.TitleTextView); // 指定TAB情報
			String sortItem = sortTextView.getText().toString();
			sortKey = CmnUtil.getSortKey2Column(sortItem, selectedSearchMode);
		}

		// Refreshes the sort button label, which depends on the sortKey just chosen.
		this.setSortDesc(sortDESC);

		// A null sortKey leaves this list empty, so the DAO gets no explicit order column.
		List<String> sortKeyList = new ArrayList<String>();
		if (sortKey != null) {
			sortKeyList.add(sortKey);
		}
		List<BattleboxPokeEx> beanList = this.getMyPokeDAO().selectList(search, sortKeyList, sortDESC);

		// ListViewAdapter変換処理
		// ヘッダー作成
		ListView headerView = findViewById(R.id.baselistHeader);
		// The header list gets its own adapter built with a null list, separate from the data
		// adapter.
		headerView.setAdapter(new MyPokeListAdapter(this, null));
		// ListView設定
		myPokeListView = findViewById(R.id.baselist);
		// This adapter is kept in a field so onClickRefine, the popup and onActivityResult can
		// update rows without a new query.
		myPokeListAdapter = new MyPokeListAdapter(this, beanList, sortKey, this.selectedSearchMode);
		myPokeListView.setAdapter(myPokeListAdapter);
		myPokeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			/*** 行選択処理 */
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// When dismissPopupWindow returns true, the tap does nothing else, so a tap only
				// closes an open popup rather than opening another.
				if (!dismissPopupWindow()) {
					// 行が選択された際の処理
					ListView listView = (ListView) parent;
					BattleboxPokeEx rowMypoke = (BattleboxPokeEx) listView.getItemAtPosition(position);

					// Popupウィンドウ表示
					selectPosition = listView.getFirstVisiblePosition();
					// The popup receives the adapter, letting it work on the same list the user
					// sees.
					mypokePopupWindow = new MypokePopupWindow(PokeRaboMypokeList.this, topView, rowMypoke, myPokeListAdapter);
					mypokePopupWindow.showAtLocation(ViewAlign.centerTop(), 0, 0);
				}
			}
		});
		// 長押しは編集画面へ
		myPokeListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if (!dismissPopupWindow()) {
					// 行が選択された際の処理
					ListView listView = (ListView) parent;
					BattleboxPokeEx rowMypoke = (BattleboxPokeEx) listView.getItemAtPosition(position);
					selectPosition = listView.getFirstVisiblePosition();

					// Wraps the single row in a one-element battlebox, the same shape
					// onActivityResult reads back at index 0.
					BattleboxEx battlebox = new BattleboxEx();
					battlebox.setBattleboxPokeList(new ArrayList<>());
					battlebox.getBattleboxPokeList().add(rowMypoke);

					// 編集画面へ遷移
					intentMypokeEdit(battlebox);
				}
				// Returning true consumes the long press, so the item click listener does not also
				// fire.
				return true;
			}

		});

		myPokeListView.setSelection(selectPosition);
		return true;
	}

	// === 検索条件 START ===
	/**
	 * 表示切替
	 * 
	 * @param view
	 */
	public void onClickRefine(View view) {
		// Only the display mode and the adapter change here; the list is not queried again.
		selectedSearchMode = this.getNextRefine();
		this.setDispRefine();
		myPokeListAdapter.changeSearchMode(selectedSearchMode);
	}

	/**
	 * 次の「絞込み」選択肢を取得する
	 * 
	 * @return 絞込み選択肢
	 */
	public CmnUtil.MYPOKE_SEARCH_MODE getNextRefine() {
		// Cycles INFO → BASE → NOW → IV → EV → INFO, and any other value yields INFO. For example,
		// from NOW one press gives IV.
		return CmnUtil.MYPOKE_SEARCH_MODE.INFO.equals(selectedSearchMode) ? CmnUtil.MYPOKE_SEARCH_MODE.BASE : CmnUtil.MYPOKE_SEARCH_MODE.BASE.equals(selectedSearchMode) ? CmnUtil.MYPOKE_SEARCH_MODE.NOW : CmnUtil.MYPOKE_SEARCH_MODE.NOW.equals(selectedSearchMode) ? CmnUtil.MYPOKE_SEARCH_MODE.IV : CmnUtil.MYPOKE_SEARCH_MODE.IV.equals(selectedSearchMode) ? CmnUtil.MYPOKE_SEARCH_MODE.EV : CmnUtil.MYPOKE_SEARCH_MODE.EV.equals(selectedSearchMode) ? CmnUtil.MYPOKE_SEARCH_MODE.INFO
				: CmnUtil.MYPOKE_SEARCH_MODE.INFO;
	}

	/**
	 * 絞込みの表示を設定する
	 */
	public void setDispRefine() {
		TextView textView = findViewById(R.id.lbl_refine);
		Button editLevel = findViewById(R.id.editLevel);
		// The level button is hidden first and made visible again only in the NOW branch.
		editLevel.setVisibility(View.GONE);

		if (CmnUtil.MYPOKE_SEARCH_MODE.INFO.equals(selectedSearchMode)) {
			textView.setText(R.string.lbl_refine_waza_tokusei_item);
		} else if (CmnUtil.MYPOKE_SEARCH_MODE.BASE.equals(selectedSearchMode)) {
			textView.setText(R.string.lbl_refine_base_status);
		} else if (CmnUtil.MYPOKE_SEARCH_MODE.NOW.equals(selectedSearchMode)) {
			textView.setText(R.string.lbl_refine_now_status);
			editLevel.setVisibility(View.VISIBLE);
			this.setLevelView(selectedLevel);
		} else if (CmnUtil.MYPOKE_SEARCH_MODE.IV.equals(selectedSearchMode)) {
			textView.setText(R.string.lbl_refine_iv_status);
		} else if (CmnUtil.MYPOKE_SEARCH_MODE.EV.equals(selectedSearchMode)) {
			textView.setText(R.string.lbl_refine_ev_status);
		} else {
			textView.setText(R.string.lbl_refine_waza_tokusei_item);
		}
	}

	/** レベル入力ダイアログ表示 */
	public void onClickLevelDialog(View view) {
		createInputLevelPopupWindow(view);
	}

	/**
	 * レベル入力ダイアログを開<BR>
	 * 
	 * @param v
	 *            押下したView
	 * @return 処理結果
	 */
	public boolean createInputLevelPopupWindow(View v) {
		// Closes any open popup before a new one opens.
		dismissPopupWindow();
		inputLevelPopupWindow = new InputLevelPopupWindow(this, topView, selectedLevel);
		// The popup is given this activity; setLevel is the public method that stores a chosen
		// level and runs the query again.
		inputLevelPopupWindow.setParentActivity(this);
		inputLevelPopupWindow.showAsDropDown(findViewById(R.id.lbl_refine), 0, 0);
		return true;
	}

	/**
	 * レベル指定
	 */
	public void setLevel(Integer level) {
		// Stores the level, updates its label, then rebuilds the list from the database with the
		// current tab selections.
		this.selectedLevel = level;
		this.setLevelView(selectedLevel);
		this.createBaseView(nowView);
	}

	/**
	 * Left empty, so nothing happens here when the version dialog closes on this screen.
	 */
	@Override
	public void showVersionDialogClose() {
	}

	/**
	 * レベル表示設定
	 */
	public void setLevelView(Integer level) {
		// Finds the button by its resource name rather than through R.id. A null level prints
		// through NullToEmpty instead of as "null".
		TextView editLevel = findViewById(getIdByName("editLevel"));
		editLevel.setText("Lv." + CmnUtil.NullToEmpty(level));
	}

	// === 検索条件 END ===

	/**
	 * 検索結果を全削除する
	 */
	public void clearListView() {
		// 一覧表示
		// ListViewAdapter変換処理
		// ヘッダー作成
		ListView headerView = findViewById(R.id.baselistHeader);
		// Both lists get fresh empty adapters. The myPokeListAdapter field is not reassigned here.
		headerView.setAdapter(new MyPokeListAdapter(this, new ArrayList<BattleboxPokeEx>()));
		// ListView設定
		ListView listView = findViewById(R.id.baselist);
		listView.setAdapter(new MyPokeListAdapter(this, new ArrayList<BattleboxPokeEx>()));
	}

	// === Tab作成処理 START ===
	/**
	 * 選択肢Tab作成
	 */
	public void createSearchTabs() {
		// Tab部作成
		LinearLayout searchTabs = findViewById(R.id.searchTabs);
		// Existing tabs are removed first, so calling this again, as onActivityResult does on
		// create, does not duplicate them.
		searchTabs.removeAllViewsInLayout();
		LinearLayout searchTabs2 = findViewById(R.id.searchTabs2);
		searchTabs2.removeAllViewsInLayout();
		LinearLayout sortTabs = findViewById(R.id.sortTabs);
		sortTabs.removeAllViewsInLayout();

		LinearLayout detailSearch = findViewById(R.id.detailSearch);
		// Hidden while the rows are rebuilt, then shown again before the sort tabs are added.
		detailSearch.setVisibility(View.GONE);

		// カナTab作成
		for (int i = 0; i < CmnUtil.KANA_KEYNAME.length; i++) {
			// The first row starts with the kana tabs, and the first of them is selected.
			View tab = getTabIndicator(CmnUtil.KANA_KEYNAME[i], 0, searchTabs);
			searchTabs.addView(tab);
			// 一番目を選択済みにする
			if (i == 0) {
				// The earlier selection is cleared so that only one tab looks selected after a
				// rebuild.
				if (selectedKanaTabView != null) {
					selectedKanaTabView.setSelected(false);
				}
				selectedKanaTabView = tab;
				selectedKanaTabView.setSelected(true);
			}
		}
		// Search対象
		int tabSize = CmnUtil.SEARCHTYPE_NAME.length;
		for (int i = 0; i < tabSize; i++) {
			View tab = getTab2PokeIndicator(CmnUtil.SEARCHTYPE_NAME[i], 0, searchTabs2, i);
			// Integer division splits the width evenly. For example, 1080 pixels over four tabs
			// would give 270 each. The tab has layout params because it was inflated against
			// searchTabs.
			tab.getLayoutParams().width = (displayWidth / tabSize);// 幅を均等に設定
			// The index tag is read back with parseInt in the click listener to decide which
			// values the first row shows.
			tab.setTag(i); // 検索種別を設定しておく
			searchTabs2.addView(tab);
			// 一番目を選択済みにする
			if (i == 0) {
				if (selectedKanaTab2View != null) {
					selectedKanaTab2View.setSelected(false);
				}
				selectedKanaTab2View = tab;
				selectedKanaTab2View.setSelected(true);
			}
		}

		// ソート
		detailSearch.setVisibility(View.VISIBLE);
		for (int i = 0; i < CmnUtil.SORT_KEYNAME2.length; i++) {
			View tab = getTabSortIndicator(CmnUtil.SORT_KEYNAME2[i], 0, sortTabs);
			sortTabs.addView(tab);
			// 一番目を選択済みにする
			if (i == 0) {
				if (selectedSortTabView != null) {
					selectedSortTabView.setSelected(false);
				}
				selectedSortTabView = tab;
				selectedSortTabView.setSelected(true);

				// Each rebuild resets the direction to descending and refreshes the sort button
				// label.
				sortDESC = true;
				this.setSortDesc(sortDESC);
			}
		}
	}

	/**
	 * Tab作成
	 * 
	 * @param titleResource
	 *            title
	 * @param iconResourceId
	 *            img resource id
	 * @param viewGroup
	 *            panel
	 * @return view
	 */
	private View getTabIndicator(CharSequence titleResource,
			int iconResourceId, // resource id
			ViewGroup viewGroup) {
		// ベースタブを作成
		View view = getLayoutInflater().inflate(R.layout.tab_indicator, viewGroup, false);
		// タイトル設定
		if (titleResource != null) {
			((TextView) view.findViewById(R.id.TitleTextView)).setText(titleResource);
		} else {
			view.findViewById(R.id.TitleTextView).setVisibility(View.GONE);
		}
		// アイコンが有る場合は貼り付ける
		if (iconResourceId > 0) {
			((ImageView) view.findViewById(R.id.IconImageView)).setImageResource(iconResourceId);

			view.findViewById(R.id.TitleTextView).setVisibility(View.GONE);
		}

		// 行クリック時
		view.setClickable(true);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!dismissPopupWindow()) {
					// 選択タブが変わったか判定
					boolean searchFlg = false;
					// This compares references: tapping the already selected tab keeps the
					// selection without querying again.
					if (v != selectedKanaTabView) {
						searchFlg = true;
					}

					if (selectedKanaTabView != null) {
						selectedKanaTabView.setSelected(false);
					}
					// タブを選択済みとする
					v.setSelected(true);
					selectedKanaTabView = v;

					// 別のタブが選択された場合のみ
					if (searchFlg) {
						// createBaseView reads the new selection from selectedKanaTabView, which
						// was set just above.
						createBaseView(view);
					}
				}
			}
		});
		return view;
	}

	/**
	 * Tab作成(ポケモン)
	 * 
	 * @param titleResource
	 *            title
	 * @param iconResourceId
	 *            img resource id
	 * @param viewGroup
	 *            panel
	 * @param searchMode
	 *            検索モード
	 * @return view
	 */
	private View getTab2PokeIndicator(CharSequence titleResource,
			int iconResourceId, // resource id
			ViewGroup viewGroup, final Integer searchMode) {
		// Final so the click listener can clear and refill the first tab row.
		final LinearLayout searchTabs = findViewById(R.id.searchTabs);
		// ベースタブを作成
		final View view = getLayoutInflater().inflate(R.layout.tab2_indicator, viewGroup, false);
		// タイトル設定
		if (titleResource != null) {
			((TextView) view.findViewById(R.id.TitleTextView)).setText(titleResource);
		} else {
			view.findViewById(R.id.TitleTextView).setVisibility(View.GONE);
		}
		// アイコンが有る場合は貼り付ける
		if (iconResourceId > 0) {
			((ImageView) view.findViewById(R.id.IconImageView)).setImageResource(iconResourceId);

			view.findViewById(R.id.TitleTextView).setVisibility(View.GONE);
		}

		// 行クリック時
		view.setClickable(true);
		view.setTag(searchMode);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!dismissPopupWindow()) {
					// 選択タブが変わったか判定
					boolean searchFlg = false;
					if (v != selectedKanaTab2View) {
						searchFlg = true;
					}

					if (selectedKanaTab2View != null) {
						selectedKanaTab2View.setSelected(false);
					}
					// タブを選択済みとする
					v.setSelected(true);
					selectedKanaTab2View = v;

					// 別のタブが選択された場合のみ
					if (searchFlg) {
						// The first row is emptied and refilled according to the tapped tab's
						// index tag, from 0 to 3.
						searchTabs.removeAllViewsInLayout();

						if (Integer.parseInt(v.getTag().toString()) == 0) {
							// 最初の項目(カナ)
							for (int i = 0; i < CmnUtil.KANA_KEYNAME.length; i++) {
								View tab = getTabIndicator(CmnUtil.KANA_KEYNAME[i], 0, searchTabs);
								searchTabs.addView(tab);
							}
						} else if (Integer.parseInt(v.getTag().toString()) == 1) {
							// The type mode starts with the first kana key tab, then adds types
							// from index 1 on. Because these tabs have icons, getTabIndicator
							// hides their titles, but the text is still set, so createBaseView can
							// read it.
							View tabA = getTabIndicator(CmnUtil.KANA_KEYNAME[0], 0, searchTabs);
							searchTabs.addView(tabA);
							// タイプ
							for (int i = 1; i < TypeUtil.IMGID.length; i++) {
								View tab = getTabIndicator(TypeUtil.NAME[i], TypeUtil.IMGID[i], searchTabs);
								searchTabs.addView(tab);
							}
						} else if (Integer.parseInt(v.getTag().toString()) == 2) {
							// 卵
							for (int i = 0; i < CmnUtil.GROUP_KEYNAME.length; i++) {
								View tab = getTabIndicator(CmnUtil.GROUP_KEYNAME[i], 0, searchTabs);
								searchTabs.addView(tab);
							}
						} else if (Integer.parseInt(v.getTag().toString()) == 3) {
							// 出現場所
							for (int i = 0; i < LocateUtil.LOCATE_SORTNO.length; i++) {
								// Location tab labels come from LocateUtil.getTabName, one for
								// each entry of LOCATE_SORTNO.
								View tab = getTabIndicator(LocateUtil.getTabName(i), 0, searchTabs);
								searchTabs.addView(tab);
							}
						}
						// The list is emptied and the filter selection cleared, with no new tab
						// selected. createBaseView therefore returns early until the user taps a
						// first-row tab.
						clearListView();// 一旦表示されているリストを削除する(再選択が必要)
						selectedKanaTabView = null;
					}
				}
			}
		});
		return view;
	}

	private View getTabSortIndicator(CharSequence titleResource, int iconResourceId, ViewGroup viewGroup) {
		// ベースタブを作成
		View view = getLayoutInflater().inflate(R.layout.tab_indicator, viewGroup, false);
		// タイトル設定
		if (titleResource != null) {
			((TextView) view.findViewById(R.id.TitleTextView)).setText(titleResource);
		} else {
			view.findViewById(R.id.TitleTextView).setVisibility(View.GONE);
		}
		// アイコンが有る場合は貼り付ける
		if (iconResourceId > 0) {
			((ImageView) view.findViewById(R.id.IconImageView)).setImageResource(iconResourceId);
			view.findViewById(R.id.TitleTextView).setVisibility(View.GONE);
		}

		// 行クリック時
		view.setClickable(true);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!dismissPopupWindow()) {
					// 選択タブが変わったか判定
					boolean searchFlg = false;
					// The sort key and button label below update on every tap, but the list is
					// queried again only when a different tab was tapped.
					if (v != selectedSortTabView) {
						searchFlg = true;
					}

					if (selectedSortTabView != null) {
						selectedSortTabView.setSelected(false);
					}
					// タブを選択済みとする
					v.setSelected(true);
					selectedSortTabView = v;

					// ソート変更
					TextView sortTextView = selectedSortTabView.findViewById(R.id.TitleTextView);
					String sortItem = sortTextView.getText().toString();
					sortKey = CmnUtil.getSortKey2Column(sortItem, selectedSearchMode);
					setSortDesc(sortDESC);

					// 別のタブが選択された場合のみ
					if (searchFlg) {
						createBaseView(view);
					}
				}
			}
		});
		return view;
	}

	// === Tab作成処理 END ===

	public void intentMypokeEdit(Object obj) {
		Intent intent = new Intent();
		// Any argument that is not a BattleboxEx falls back to the inherited selectBattlebox.
		if (obj instanceof BattleboxEx) {
			intent.putExtra("selectBattlebox", (BattleboxEx) obj);
		} else {
			intent.putExtra("selectBattlebox", this.selectBattlebox);
		}

		// Tells the edit screen to open in edit mode.
		intent.putExtra("dispMode", AbstractPokeRabo.DISP_MODE.MYPOKEEDIT);

		intent.setClass(this, PokeRaboMypokeEdit.class);
		// Request code 2 must match the check in onActivityResult, or returning results are
		// ignored.
		startActivityForResult(intent, 2);
	}

	/**
	 * コールバック処理
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// OK押下時
		if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			// A null updateMode rebuilds the list. "create" rebuilds the tabs, which resets the
			// filters to the first tabs, and then the list. "update" replaces the row in the
			// adapter. Other values do nothing.
			String updateMode = (String) intent.getSerializableExtra("updateMode");
			Serializable obj = intent.getSerializableExtra("selectBattlebox");

			if (updateMode == null) {
				// 更新モードなしの場合は再表示
				createBaseView(nowView);
			} else if (obj instanceof BattleboxEx) {
				selectBattlebox = (BattleboxEx) obj;
				// An empty poke list gives nothing to show, so the list is left as it is.
				if (selectBattlebox.getBattleboxPokeList().size() == 0) {
					// 処理なし
				} else {
					BattleboxPokeEx selectMyPoke = selectBattlebox.getBattleboxPokeList().get(0);

					// createMode時は再作成
					if (updateMode.equals("create")) {
						createSearchTabs();
						createBaseView(nowView);
					}

					// updateMode時は選択箇所を書き換えて表示
					if (updateMode.equals("update")) {
						// A null adapter means no list was ever built, so a full rebuild is done
						// instead.
						if (myPokeListAdapter != null) {
							myPokeListAdapter.setItem(selectMyPoke);
						} else {
							createBaseView(nowView);
						}
					}
				}
			}
		}
	}

	// 並び替え順切替
	public void onClickDetailSearch(View view) {
		// Flips the direction and queries again. The label is then set from the new direction.
		sortDESC = !sortDESC;
		createBaseView(view);
		setSortDesc(sortDESC);
	}

	/** 並び替えボタンの表示名設定 */
	public void setSortDesc(boolean sortDESC) {
		Button btnDetailSearch = findViewById(R.id.btnDetailSearch);
		// The label depends on both the current sortKey and the direction.
		btnDetailSearch.setText(CmnUtil.getSortName(sortKey, sortDESC));
	}

	/** 検索タブ領域の開閉 */
	public void onClickDetailOpen(View view) {
		LinearLayout searchTabArea = findViewById(R.id.searchTabArea);
		// Any state other than GONE, including INVISIBLE, counts as open and becomes GONE, with
		// the button text swapped to match.
		if (searchTabArea.getVisibility() != View.GONE) {
			((Button) view).setText(R.string.btn_wide_close);
			searchTabArea.setVisibility(View.GONE);
		} else {
			((Button) view).setText(R.string.btn_wide_open);
			searchTabArea.setVisibility(View.VISIBLE);
		}
	}
}
