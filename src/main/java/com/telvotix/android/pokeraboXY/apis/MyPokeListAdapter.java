/*
 * Backs a ListView of battle-box entries, drawing each row with an icon, name, two type images and
 * six stat cells plus a total. The adapter keeps its own list copy, which removeItem, addItem and
 * setItem change before each calls notifyDataSetChanged. The search mode picks which stat set
 * getView shows: base, current, EV or IV. An entry whose entry number is null is drawn as a
 * column-header row and is not selectable. The sort key sets, once per newly inflated row, which
 * column is highlighted.
 */
package com.telvotix.android.pokeraboXY.apis;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarazo.android.pokeraboXY.bean.BattleboxPokeEx;
import com.quarazo.android.pokeraboXY.bean.Pokemon;
import com.quarazo.android.pokeraboXY.util.CmnUtil;
import com.quarazo.android.pokeraboXY.util.CmnUtil.MYPOKE_SEARCH_MODE;
import com.quarazo.android.pokeraboXY.util.TypeUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPokeListAdapter extends BaseAdapter {

    /**
     * The adapter's own copy of the entries, built by init, so later changes to the caller's list
     * do not show here.
     */
    private List<BattleboxPokeEx> list;

    /**
     * Used to inflate rows and to look up drawables, colours and strings.
     */
    private Context mContext;

    /**
     * ソートキー
     */
    private String sortKey = null;

    /**
     * 検索モード
     */
    private MYPOKE_SEARCH_MODE selectedSearchMode;

    /**
     * With this constructor sortKey and selectedSearchMode stay null, so no column is highlighted
     * and getView writes no stat cells.
     */
    public MyPokeListAdapter(Context context, List<BattleboxPokeEx> pokemonList) {
        init(context, pokemonList);
    }

    public MyPokeListAdapter(Context context, List<BattleboxPokeEx> pokemonList, String sortKey, MYPOKE_SEARCH_MODE selectedSearchMode) {
    	this.sortKey = sortKey;
    	this.selectedSearchMode = selectedSearchMode;
        init(context, pokemonList);
    }

    /**
     * Copies the given entries into a new list. A null list gives one blank entry, which has no
     * entry number and so shows as the header row.
     */
    public void init(Context context, List<BattleboxPokeEx> pokemonList) {
        mContext = context;
        list = new ArrayList<BattleboxPokeEx>();
        if(pokemonList != null) {
	        for (BattleboxPokeEx data : pokemonList) {
	            list.add(data);
	        }
        } else {
            list.add(new BattleboxPokeEx());
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public BattleboxPokeEx getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
    	// Rows with no entry number are the header, so only data rows can be clicked.
    	return getItem(position).getEntryNo() != null;
    }

    public void removeItem(BattleboxPokeEx bean) {
    	// Removal goes through the bean's equals; a bean that is not in the list leaves it
    	// unchanged, but the view is still refreshed.
    	list.remove(bean);
    	notifyDataSetChanged();
    }

    public void addItem(BattleboxPokeEx bean) {
    	// New entries go in at the top of the list, not the bottom.
    	list.add(0, bean);
    	notifyDataSetChanged();
    }

    /**
     * Replaces the entry whose seqNo equals the given bean's, keeping it at the same index; if
     * none matches, the list is unchanged.
     */
    public void setItem(BattleboxPokeEx bean) {
    	int i = 0;
    	for(BattleboxPokeEx listbean : list) {
    		// Calls equals on the list entry's seqNo, so every entry reached before the match must
    		// have a non-null seqNo.
    		if(listbean.getSeqNo().equals(bean.getSeqNo())) {
    			list.remove(listbean);
    			list.add(i, bean);
    			// The list is changed inside the for-each loop, so the loop must stop at once and
    			// not step the iterator again.
    			break;
    		}
    		i++;
    	}
    	notifyDataSetChanged();
    }

    /**
     * 能力値表示の検索モード切り替え
     *
     * @param selectedSearchMode
     */
    public void changeSearchMode(MYPOKE_SEARCH_MODE selectedSearchMode) {
    	// Only the mode changes here; the refresh redraws the rows with the other stat set.
    	this.selectedSearchMode = selectedSearchMode;
    	notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        BattleboxPokeEx bean = getItem(position);
        Pokemon pokemon = bean.getPokemon();

        if (convertView == null) {
            // 行の初回作成時のみ初期化
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.baserow, null);
            holder = new ViewHolder();
            // Looking up the child views once per inflated row and keeping them in the tag saves a
            // findViewById pass each time the row is reused.
            holder.viewNameType = convertView.findViewById(R.id.baseRowNameType);
            holder.textNo = convertView.findViewById(R.id.baseRowNo);
            holder.icon = convertView.findViewById(R.id.baseRowIcon);
            holder.textName = convertView.findViewById(R.id.baseRowName);
            holder.imgType1 = convertView.findViewById(R.id.baseRowType1);
            holder.imgType2 = convertView.findViewById(R.id.baseRowType2);
            holder.textHp = convertView.findViewById(R.id.baseRowHp);
            holder.textAtk = convertView.findViewById(R.id.baseRowAtk);
            holder.textDef = convertView.findViewById(R.id.baseRowDef);
            holder.textTat = convertView.findViewById(R.id.baseRowTat);
            holder.textTdf = convertView.findViewById(R.id.baseRowTdf);
            holder.textSpd = convertView.findViewById(R.id.baseRowSpd);
            holder.textTotal = convertView.findViewById(R.id.baseRowTotal);

            // The highlight is set only when a row is first inflated; it stays right on reuse
            // because sortKey never changes after construction.
            setBGColor(holder);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(bean.getEntryNo() != null) {
	        String entryNo = CmnUtil.getStrEntryNo(bean.getEntryNo());

	        // ロケートIDがある場合はその図鑑番号を併記
	        if(pokemon.getLocateId() != null && pokemon.getLocateId() > 0) {
		        // Gives a two-line number, with the locate entry number above and the entry's own
		        // number below.
		        entryNo = new StringBuilder(CmnUtil.getStrEntryNo(pokemon.getLocateEntryNo())).append("\n").append(entryNo).toString();
	        }
	        holder.textNo.setText(entryNo);
	        int intimgIcon = 0;
	        if(bean.getEntrySubno() > 0) {
	        	// A form sub-number above zero adds "f" and that number to the drawable name, so
	        	// sub-number 2 gives a name ending in "f2".
	        	intimgIcon = getImgId("n" + CmnUtil.getStrEntryNo(bean.getEntryNo()) + "f" + bean.getEntrySubno());
	        } else {
	        	intimgIcon = getImgId("n" + CmnUtil.getStrEntryNo(bean.getEntryNo()));
	        }
	        // getIdentifier returns 0 when no drawable has that name, so a missing icon falls back
	        // to "n000".
	        if(intimgIcon == 0) {
            	intimgIcon = getImgId("n" + "000");
	        }
	        holder.icon.setImageResource(intimgIcon);

	        if(bean.getNickname() != null && !"".equals(bean.getNickname())) {
	        	holder.textName.setText(bean.getNickname());
	        } else {
	        	holder.textName.setText(pokemon.getEntryName());
	        }
	        // If the name gives no drawable, the fallback is "type0". The same holds for the
	        // second type.
	        int inttype1 = getImgId(TypeUtil.ID(pokemon.getType1()));
	        if(inttype1 == 0) {
            	inttype1 = getImgId("type" + "0");
	        }
	        holder.imgType1.setImageResource(inttype1);
	        int inttype2 = getImgId(TypeUtil.ID(pokemon.getType2()));
	        if(inttype2 == 0) {
            	inttype2 = getImgId("type" + "0");
	        }
	        holder.imgType2.setImageResource(inttype2);
	        // 再利用したヘッダ行の小さい文字サイズを行の既定(12sp)に戻す
	        holder.textHp.setTextSize(12);
	        holder.textAtk.setTextSize(12);
	        holder.textDef.setTextSize(12);
	        holder.textTat.setTextSize(12);
	        holder.textTdf.setTextSize(12);
	        holder.textSpd.setTextSize(12);
	        holder.textTotal.setTextSize(12);

	        // If no branch matches, including a null mode, the stat cells are not written this
	        // time.
	        if(MYPOKE_SEARCH_MODE.BASE.equals(selectedSearchMode)) {
	        	holder.textHp.setText(pokemon.getHp().toString());
	        	holder.textAtk.setText(pokemon.getAtk().toString());
	        	holder.textDef.setText(pokemon.getDef().toString());
	        	holder.textTat.setText(pokemon.getTat().toString());
	        	holder.textTdf.setText(pokemon.getTdf().toString());
	        	holder.textSpd.setText(pokemon.getSpd().toString());
	        	holder.textTotal.setText(pokemon.getTotal().toString());
	        } else if(MYPOKE_SEARCH_MODE.NOW.equals(selectedSearchMode)) {
	        	holder.textHp.setText(bean.getNowHp().toString());
	        	holder.textAtk.setText(bean.getNowAtk().toString());
	        	holder.textDef.setText(bean.getNowDef().toString());
	        	holder.textTat.setText(bean.getNowTat().toString());
	        	holder.textTdf.setText(bean.getNowTdf().toString());
	        	holder.textSpd.setText(bean.getNowSpd().toString());
	        	// Current, EV and IV modes have no total, so that cell is cleared; otherwise a
	        	// reused row would keep its old total.
	        	holder.textTotal.setText("");
	        } else if(MYPOKE_SEARCH_MODE.EV.equals(selectedSearchMode)) {
	        	holder.textHp.setText(bean.getEvHp().toString());
	        	holder.textAtk.setText(bean.getEvAtk().toString());
	        	holder.textDef.setText(bean.getEvDef().toString());
	        	holder.textTat.setText(bean.getEvTat().toString());
	        	holder.textTdf.setText(bean.getEvTdf().toString());
	        	holder.textSpd.setText(bean.getEvSpd().toString());
	        	holder.textTotal.setText("");
	        } else if(MYPOKE_SEARCH_MODE.IV.equals(selectedSearchMode)) {
	        	holder.textHp.setText(bean.getIvHp().toString());
	        	holder.textAtk.setText(bean.getIvAtk().toString());
	        	holder.textDef.setText(bean.getIvDef().toString());
	        	holder.textTat.setText(bean.getIvTat().toString());
	        	holder.textTdf.setText(bean.getIvTdf().toString());
	        	holder.textSpd.setText(bean.getIvSpd().toString());
	        	holder.textTotal.setText("");
	        }
        } else {
	        // ヘッダ情報を作成
	        holder.textNo.setText("No.");
	        // The header row shows the "type0" drawable in the icon slot.
	        int imgId = getImgId("type" + "0");
	        holder.icon.setImageResource(imgId);
	        // 再利用した行のタイプ画像を消す
	        holder.imgType1.setImageDrawable(null);
	        holder.imgType2.setImageDrawable(null);
	        holder.textName.setText(R.string.lbl_list_name);
	        holder.textHp.setText(R.string.lbl_list_HP);
	        holder.textAtk.setText(R.string.lbl_list_ATK);
	        holder.textDef.setText(R.string.lbl_list_DEF);
	        holder.textTat.setText(R.string.lbl_list_TAT);
	        holder.textTdf.setText(R.string.lbl_list_TDF);
	        holder.textSpd.setText(R.string.lbl_list_SPD);
	        holder.textTotal.setText(R.string.lbl_list_TOTAL);
	        // ヘッダのみ小さい文字サイズにする(データ行は12spに戻す)
	        holder.textHp.setTextSize(11);
	        holder.textAtk.setTextSize(11);
	        holder.textDef.setTextSize(11);
	        holder.textTat.setTextSize(11);
	        holder.textTdf.setTextSize(11);
	        holder.textSpd.setTextSize(11);
	        holder.textTotal.setTextSize(11);
        }
        return convertView;
    }

    public int getImgId(String name) {
        // Drawables are looked up by name in this fixed package, not in the context's own package.
        // The result is 0 if nothing matches.
        return mContext.getResources().getIdentifier(name, "drawable", "com.telvotix.android.pokeraboXY.apis");
    }

    /**
     * ソート項目の背景カラーセット
     *
     * @param holder
     */
    public void setBGColor(ViewHolder holder) {
    	// text is the cell that gets white bold text; textNameType is set only for the name sort,
    	// and it takes the background in place of the cell.
    	TextView text = null;
    	View textNameType = null;

    	// ソートキーに該当する項目のみ色を変える
    	if(sortKey != null) {
	    	// The checks run in this order and the first substring match wins, so a key holding
	    	// both "hp" and "total" highlights the HP column.
	    	if(sortKey.indexOf("hp") >= 0) {
	    		text = holder.textHp;
	    	} else if(sortKey.indexOf("atk") >= 0) {
	    		text = holder.textAtk;
	    	} else if(sortKey.indexOf("def") >= 0) {
	    		text = holder.textDef;
	    	} else if(sortKey.indexOf("tat") >= 0) {
	    		text = holder.textTat;
	    	} else if(sortKey.indexOf("tdf") >= 0) {
	    		text = holder.textTdf;
	    	} else if(sortKey.indexOf("spd") >= 0) {
	    		text = holder.textSpd;
	    	} else if(sortKey.indexOf("total") >= 0) {
	    		text = holder.textTotal;
	    	} else if(sortKey.indexOf("kana_sort") >= 0) {
	    		text = holder.textName;
	    		textNameType = holder.viewNameType;
	    	} else if(sortKey.indexOf("entry_no") >= 0) {
	    		text = holder.textNo;
	    	}
    	}

    	if(textNameType != null) {
			// The name-and-type area takes the background in place of the name cell, so the
			// highlight covers the type images too.
			textNameType.setBackgroundResource(R.drawable.btn_blue_indicator);
    	} else if (text != null){
			text.setBackgroundResource(R.drawable.btn_blue_indicator);
    	}

    	if(text != null && text instanceof TextView) {
    		text.setTextColor(mContext.getResources().getColor(R.color.white));
    		text.setTypeface(Typeface.DEFAULT_BOLD);
    	}

    }

    /**
     * Holds a row's child views, kept in the row's tag so that reused rows need no new lookups.
     */
    private static class ViewHolder {
        TextView textNo;
        ImageView icon;
        TextView textName;
        ImageView imgType1;
        ImageView imgType2;
        TextView textHp;
        TextView textAtk;
        TextView textDef;
        TextView textTat;
        TextView textTdf;
        TextView textSpd;
        TextView textTotal;
        // 名前・タイプ欄のview
        View viewNameType;
    }

}
