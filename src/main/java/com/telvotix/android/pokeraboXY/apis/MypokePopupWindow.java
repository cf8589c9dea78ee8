/*
 * Builds a popup that shows one saved BattleboxPokeEx in detail and offers edit and delete actions
 * for it. The constructor stores the target and the list adapter, then setupView inflates the
 * layout and calls createBaseViewPoke, which fills the icon, type images and name, then each
 * section (nickname, stats, the four waza, tokusei, personality, item) through its own setter.
 * Stats are computed by CalcUtil before the rows are drawn. The edit button hands the entry to the
 * hosting PokeRaboMypokeList, and the delete button opens a confirmation dialog that deletes
 * through MyPokeDAO and then removes the entry from the adapter.
 */
package com.telvotix.android.pokeraboXY.apis;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.quarazo.android.pokeraboXY.bean.BattleboxEx;
import com.quarazo.android.pokeraboXY.bean.BattleboxPokeEx;
import com.quarazo.android.pokeraboXY.bean.ItemInfo;
import com.quarazo.android.pokeraboXY.bean.PokeStatus;
import com.quarazo.android.pokeraboXY.bean.Pokemon;
import com.quarazo.android.pokeraboXY.bean.Waza;
import com.quarazo.android.pokeraboXY.dao.MyPokeDAO;
import com.quarazo.android.pokeraboXY.util.BunruiUtil;
import com.quarazo.android.pokeraboXY.util.CalcUtil;
import com.quarazo.android.pokeraboXY.util.CmnUtil;
import com.quarazo.android.pokeraboXY.util.PersonalityUtil;
import com.quarazo.android.pokeraboXY.util.TypeUtil;

import java.util.ArrayList;

/**
 * Each instance is bound to one target entry for its whole life, and every setter below writes
 * into views found inside popUpContainer, so setupView must have inflated it first.
 */
public class MypokePopupWindow extends AbstractPopupWindow {

    /**
     * マイポケリストアダプター
     */
    private final MyPokeListAdapter listAdapter;

    /**
     * 対象バトルボックスポケモン
     */
    private final BattleboxPokeEx targetMypoke;

    /**
     * 削除確認ダイアログ
     */
    private AlertDialog deleteDialog;

    /**
     * Both fields are assigned before setupView runs, because setupView reaches
     * createBaseViewPoke, which reads targetMypoke at once; calling setupView first would hit a
     * null target.
     */
    public MypokePopupWindow(Activity activity,View parent,BattleboxPokeEx targetMypoke,MyPokeListAdapter listAdapter) {
        super(activity, parent);
        this.targetMypoke = targetMypoke;
        this.listAdapter = listAdapter;
        setupView();
    }

    @Override
    protected void setupView(){

        // レイアウトの展開
        popUpContainer = mInflater.inflate(R.layout.mypoke_dialog, null);
        // Key events and clicks on the container background go to the inherited listeners, so a
        // tap outside the content or a key press can close the popup.
        popUpContainer.setOnKeyListener(mKeyListener);
        popUpContainer.setOnClickListener(mClickCloseListener);

        // 画面サイズに合わせたPopupの大きさを設定
        setContentView(popUpContainer);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is read from the parent at construction time, so if the parent has not been
        // laid out yet the popup gets a height of 0.
        setHeight(mParent.getHeight());

        // フォーカス・タッチ・外側タッチの有効化
        setFocusable(true);
        setTouchable(true);
        // Being focusable is what lets the popup receive the key events wired above; outside
        // touches combined with touchable let taps beyond the window close it.
        setOutsideTouchable(true);

        createBaseViewPoke();

        // 編集ボタンの設定
        Button btnEdit = popUpContainer.findViewById(R.id.dialog_edit);
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentMypokeEdit(targetMypoke);
            }
        });

        // 削除ボタンの設定
        Button btnDel = popUpContainer.findViewById(R.id.dialog_del);
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
    }

    /**
     * リストからアイテムの削除
     * @param bean 削除する項目
     */
    public void removeItem(BattleboxPokeEx bean) {
        // The removed entry is always targetMypoke; the bean argument is not read.
        listAdapter.removeItem(targetMypoke);
    }

    /**
     * ポケモン画像・タイプの設定を行う
     */
    public void createBaseViewPoke() {

        // Statuses are calculated before any view is filled, so the status rows read the fresh
        // values from getNows.
        Pokemon pokemon = targetMypoke.getPokemon();

        //ステータス計算
        setPokemonStatus(targetMypoke);

        // The icon is looked up by the entry number and sub-number, so alternate forms sharing an
        // entry number can get their own icon.
        int intimgIcon = CmnUtil.getPokeIconImgId(mContext, pokemon.getEntryNo(), pokemon.getEntrySubno());
        ImageView imgIcon = popUpContainer.findViewById(R.id.icon);
        imgIcon.setImageResource(intimgIcon);

        TextView entryName = popUpContainer.findViewById(R.id.name);
        entryName.setText(pokemon.toString());

        ImageView type1 = popUpContainer.findViewById(R.id.type1);
        int imgtype1 = getImgId(TypeUtil.ID(pokemon.getType1()));
        // A lookup result of 0 is treated as "no such drawable" and replaced with the type0 image.
        // An empty or unknown second type therefore still shows a placeholder instead of leaving
        // an old image in the view.
        imgtype1 = imgtype1 == 0 ? getImgId("type0"): imgtype1;
        type1.setImageResource(imgtype1);

        ImageView type2 = popUpContainer.findViewById(R.id.type2);
        int imgtype2 = getImgId(TypeUtil.ID(pokemon.getType2()));
        imgtype2 = imgtype2 == 0 ? getImgId("type0"): imgtype2;
        type2.setImageResource(imgtype2);

        setNicNameView(targetMypoke);
        // The stat rows are written here again, outside the entry-number check in
        // setPokemonStatus, so they are filled even when CalcUtil was skipped and getNows holds
        // whatever it held before.
        setStatusView(targetMypoke);
        setWazaView(targetMypoke);
        setTokuseiView(targetMypoke);
        setPersonalityView(targetMypoke);
        setItemView(targetMypoke);
    }
    /**
     * 愛称の設定を行う
     */
    public void setNicNameView(BattleboxPokeEx targetMypoke) {
        // 愛称欄の設定
        LinearLayout linearLayout = popUpContainer.findViewById(R.id.battleboxPokeNicName);

        TextView itemTitle = linearLayout.findViewById(R.id.itemTitle);
        itemTitle.setText("愛称：");

        TextView textView = linearLayout.findViewById(R.id.item);
        textView.setText(targetMypoke.getNickname());
    }

    /**
     * ステータスの設定
     */
    public void setPokemonStatus(BattleboxPokeEx targetMypoke){

        // 図鑑データが存在するときのみ
        if (targetMypoke.getPokemon().getEntryNo() != null) {

            // ステータス計算処理
            CalcUtil.setPokemonStatus(targetMypoke);

            // ステータス算出結果を表示
            setStatusView(targetMypoke);
        }
    }

    /**
     * ステータスの設定を行う
     */
    public void setStatusView(BattleboxPokeEx targetMypoke) {

        // 計算後のステータス
        PokeStatus finalStatus = targetMypoke.getNows();
        // 個体値のステータス
        PokeStatus ivStatus = targetMypoke.getIvs();
        // 努力値のステータス
        PokeStatus evStatus = targetMypoke.getEvs();
        // 性格
        Integer personalityCd = targetMypoke.getPersonalityCd();
        // 種族値のステータス
        Pokemon pokemon = targetMypoke.getPokemon();

        // HP
        TableRow row_hp = popUpContainer.findViewById(R.id.battle_status_hp);
        // The trailing index (0 to 5 from HP to SPD) selects both the row label in getLblStatus
        // and the personality colouring in PersonalityUtil, so the order of these six calls must
        // match those index meanings.
        setStatus(row_hp, finalStatus.getHp(), pokemon.getHp(), ivStatus.getHp(), evStatus.getHp(), personalityCd, 0);

        // 攻撃
        TableRow row_atk = popUpContainer.findViewById(R.id.battle_status_atk);
        setStatus(row_atk, finalStatus.getAtk(), pokemon.getAtk(), ivStatus.getAtk(), evStatus.getAtk(), personalityCd, 1);

        // 防御
        TableRow row_def = popUpContainer.findViewById(R.id.battle_status_def);
        setStatus(row_def, finalStatus.getDef(), pokemon.getDef(), ivStatus.getDef(), evStatus.getDef(), personalityCd, 2);

        // 特攻
        TableRow row_tat = popUpContainer.findViewById(R.id.battle_status_tat);
        setStatus(row_tat, finalStatus.getTat(), pokemon.getTat(), ivStatus.getTat(), evStatus.getTat(), personalityCd, 3);

        // 特防
        TableRow row_tdf = popUpContainer.findViewById(R.id.battle_status_tdf);
        setStatus(row_tdf, finalStatus.getTdf(), pokemon.getTdf(), ivStatus.getTdf(), evStatus.getTdf(), personalityCd, 4);

        // 素早さ
        TableRow row_spd = popUpContainer.findViewById(R.id.battle_status_spd);
        setStatus(row_spd, finalStatus.getSpd(), pokemon.getSpd(), ivStatus.getSpd(), evStatus.getSpd(), personalityCd, 5);
    }

    /**
     * TableRowにステータスを設定する
     * @param tableRow ステータス列
     * @param finalStatus 算出後ステータス
     * @param baseStatus 種族値のステータス
     * @param ivStatus 個体値のステータス
     * @param evStatus 努力値のステータス
     * @param statusIdx 何列目か
     */
    public void setStatus(TableRow tableRow, Integer finalStatus, Integer baseStatus, Integer ivStatus, Integer evStatus,Integer personalityCd, Integer statusIdx) {

        // ステータス名の設定
        TextView lblStatus = tableRow.findViewById(R.id.lbl_status);
        lblStatus.setText(getLblStatus(statusIdx));

        // 算出後ステータスの設定
        TextView txtFinalStatus = tableRow.findViewById(R.id.final_status);
        // The final stat is right-aligned to four characters, so 85 becomes "  85" and 312 becomes
        // " 312", which keeps the column lined up across rows.
        txtFinalStatus.setText(String.format("%1$4s",CmnUtil.NullToZero(finalStatus)));

        // 性格によって色を変える
        PersonalityUtil.setTextStyle(mContext.getResources(),txtFinalStatus,personalityCd,statusIdx);
        PersonalityUtil.setTextStyle(mContext.getResources(),lblStatus,personalityCd,statusIdx);

        // 種族値のステータスの設定
        TextView txtBaseStatus = tableRow.findViewById(R.id.base_status);
        txtBaseStatus.setText(CmnUtil.NullToZero(baseStatus).toString());
        ProgressBar baseBar = tableRow.findViewById(R.id.base_status_bar);
        // The same number feeds both the text and the bar. ProgressBar clamps setProgress to its
        // range, so a value above the bar's max shows as a full bar while the text still shows the
        // real number.
        baseBar.setProgress(CmnUtil.NullToZero(baseStatus));

        // 個体値のステータスの設定
        TextView txtIvStatus = tableRow.findViewById(R.id.iv_status);
        txtIvStatus.setText(CmnUtil.NullToZero(ivStatus).toString());
        ProgressBar ivBar = tableRow.findViewById(R.id.iv_status_bar);
        ivBar.setProgress(CmnUtil.NullToZero(ivStatus));

        // 努力値のステータスの設定
        TextView txtEvStatus = tableRow.findViewById(R.id.ev_status);
        txtEvStatus.setText(CmnUtil.NullToZero(evStatus).toString());
        ProgressBar evBar = tableRow.findViewById(R.id.ev_status_bar);
        evBar.setProgress(CmnUtil.NullToZero(evStatus));

    }

    /**
     * ステータスラベルを取得する
     * @param statusIdx ステータスインデックス
     * @return ステータス名
     */
    public String getLblStatus(Integer statusIdx){
        // The index is compared after unboxing, so a null statusIdx throws, and any value outside
        // 0 to 5 yields an empty label.
        return (0 == statusIdx) ? mContext.getString(R.string.lbl_HP) :
                (1 == statusIdx) ? mContext.getString(R.string.lbl_ATK) :
                        (2 == statusIdx) ? mContext.getString(R.string.lbl_DEF) :
                                (3 == statusIdx) ? mContext.getString(R.string.lbl_TAT) :
                                        (4 == statusIdx) ? mContext.getString(R.string.lbl_TDF) :
                                                (5 == statusIdx) ? mContext.getString(R.string.lbl_SPD) : "";
    }

    /**
     * 技の表示を行う
     */
    public void setWazaView(BattleboxPokeEx targetMypoke) {
        // The four slots go through the same per-slot overload in order. Each layout is fetched
        // once and reused to set its title, so the titles land in the same included row as the
        // move data.
        LinearLayout layoutWaza1 = popUpContainer.findViewById(R.id.battleboxPokeWaza1);
        setWazaView(layoutWaza1,targetMypoke.getWaza1());
        LinearLayout layoutWaza2 = popUpContainer.findViewById(R.id.battleboxPokeWaza2);
        setWazaView(layoutWaza2,targetMypoke.getWaza2());
        LinearLayout layoutWaza3 = popUpContainer.findViewById(R.id.battleboxPokeWaza3);
        setWazaView(layoutWaza3,targetMypoke.getWaza3());
        LinearLayout layoutWaza4 = popUpContainer.findViewById(R.id.battleboxPokeWaza4);
        setWazaView(layoutWaza4,targetMypoke.getWaza4());

        TextView itemTitle1 = layoutWaza1.findViewById(R.id.itemTitle);
        TextView itemTitle2 = layoutWaza2.findViewById(R.id.itemTitle);
        TextView itemTitle3 = layoutWaza3.findViewById(R.id.itemTitle);
        TextView itemTitle4 = layoutWaza4.findViewById(R.id.itemTitle);
        itemTitle1.setText("技１：");
        itemTitle2.setText("技２：");
        itemTitle3.setText("技３：");
        itemTitle4.setText("技４：");
    }

    /**
     * 各技の表示を行う
     * @param view Waza表示箇所
     * @param waza Wazaオブジェクト
     */
    public void setWazaView(LinearLayout view,Waza waza) {

        // 技名
        TextView wazaName = view.findViewById(R.id.item);
        // The waza is dereferenced without a check, so every slot getter on the target must return
        // a non-null Waza or this throws.
        wazaName.setText(waza.getWazaName());
        // 技タイプ
        ImageView imgType = view.findViewById(R.id.wazaType);
        int inttype = getImgId(TypeUtil.ID(waza.getType()));
        inttype = inttype == 0 ? getImgId("type0"): inttype;
        imgType.setImageResource(inttype);
        // 技分類
        ImageView imgBunrui = view.findViewById(R.id.wazaBunrui);
        int intBunrui = getImgId(BunruiUtil.ID(waza.getBunrui()));
        // The bunrui image falls back to the generic "bunrui" drawable, mirroring the type0
        // fallback used for type images.
        intBunrui = intBunrui == 0 ? getImgId("bunrui"): intBunrui;
        imgBunrui.setImageResource(intBunrui);
    }


    /**
     * 特性の設定
     */
    public void setTokuseiView(BattleboxPokeEx targetMypoke) {
        // 特性欄の設定
        LinearLayout linearLayout = popUpContainer.findViewById(R.id.battleboxPokeSpec);

        TextView itemTitle = linearLayout.findViewById(R.id.itemTitle);
        itemTitle.setText("特性：");

        TextView textView = linearLayout.findViewById(R.id.item);
        textView.setText(targetMypoke.getSpec());
    }

    /**
     * 性格の設定を行う
     */
    public void setPersonalityView(BattleboxPokeEx targetMypoke ) {
        // 性格欄の設定
        LinearLayout linearLayout = popUpContainer.findViewById(R.id.battleboxPekePersonality);
        TextView itemTitle = linearLayout.findViewById(R.id.itemTitle);
        itemTitle.setText("性格：");
        TextView textView = linearLayout.findViewById(R.id.item);
        textView.setText(PersonalityUtil.getName(mContext, targetMypoke.getPersonalityCd()));
    }

    /**
     * アイテムの設定を行う
     */
    public void setItemView(BattleboxPokeEx targetMypoke) {

        ItemInfo itemInfo = targetMypoke.getItemInfo();
        // A missing ItemInfo or one without a name is swapped for a new ItemInfo, so the row shows
        // whatever a fresh instance reports as its name instead of dereferencing null.
        if(itemInfo == null || itemInfo.getItemName() == null){
            itemInfo = new ItemInfo();
        }

        // 持物欄の設定
        LinearLayout linearLayout = popUpContainer.findViewById(R.id.battleboxPokeItem);
        TextView itemTitle = linearLayout.findViewById(R.id.itemTitle);
        itemTitle.setText("持物：");
        TextView textView = linearLayout.findViewById(R.id.item);
        textView.setText(itemInfo.getItemName());
    }






    /**
     * マイポケ編集に遷移
     *
     * @param targetMypoke 編集ポケモン
     */
    public void intentMypokeEdit(BattleboxPokeEx targetMypoke) {
        // The edit screen takes a BattleboxEx, so the single entry is wrapped in a new box whose
        // list holds just that one element. The cast on the next line requires the hosting
        // Activity to be PokeRaboMypokeList, otherwise it throws ClassCastException.
        BattleboxEx battlebox = new BattleboxEx();
        battlebox.setBattleboxPokeList(new ArrayList<BattleboxPokeEx>());
        battlebox.getBattleboxPokeList().add(targetMypoke);
        ((PokeRaboMypokeList)mActivity).intentMypokeEdit(battlebox);
        // The popup is closed after the edit screen has been requested, so it does not remain over
        // the list when the user returns.
        dismiss();
    }


    /**
     * 削除確認ダイアログの表示
     */
    private void showDeleteDialog() {
        // This reduces to "no dialog yet or the last one is closed", which stops a second dialog
        // from stacking on a visible one. Each time the check passes, a new dialog is built and
        // the field is overwritten.
        if (deleteDialog == null || (deleteDialog != null && !deleteDialog.isShowing())) {
            // インフレータの作成
            final View layout = LayoutInflater.from(mContext).inflate(R.layout.mypoke_delete_dialog, null);
            // AlertDialog生成
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            dialogBuilder.setTitle(R.string.title_delete_comfilm);
            dialogBuilder.setMessage(R.string.msg_delete_comfilm);
            dialogBuilder.setIcon(R.drawable.worning);
            // OK ボタンの表示
            Button btnOk = layout.findViewById(R.id.btn_ok);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The database row is deleted before the adapter entry is removed, so the list
                    // only drops items whose delete call returned. The confirmation dialog is
                    // closed before the popup itself.
                    getMyPokeDAO().delete(targetMypoke);
                    removeItem(targetMypoke);
                    deleteDialog.dismiss();
                    dismiss();
                }
            });
            // Cancel ボタンの表示
            Button btnCancel = layout.findViewById(R.id.btn_cancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes only the confirmation dialog and leaves the detail popup open.
                    deleteDialog.dismiss();
                }
            });

            // ニックネーム欄の設定
            TextView nickname = layout.findViewById(R.id.nickname);
            nickname.setText(targetMypoke.getNickname());

            // AlertDialog生成
            dialogBuilder.setView(layout);
            // The button handlers reference the deleteDialog field rather than a local, which
            // works because it is assigned here before show makes the buttons clickable.
            deleteDialog = dialogBuilder.create();
            deleteDialog.show();
        }
    }

    /**
     * マイポケDAOの取得
     * @return マイポケDAO
     */
    public MyPokeDAO getMyPokeDAO(){
        // The DAO is created on first use and then reused for later deletes from this popup.
        if(myPokeDAO == null){
            myPokeDAO = new MyPokeDAO(mContext);
        }
        return myPokeDAO;
    }
    /**
     * This field backs getMyPokeDAO and stays null until the first delete.
     */
    private MyPokeDAO myPokeDAO;
}
