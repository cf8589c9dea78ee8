/*
 * Base PopupWindow that keeps the opening Activity, the parent view to anchor on and an inflater
 * for subclasses. It also provides two listeners: one dismisses on the back key and the other on
 * any click. The base constructor does not call setupView, so each subclass calls it itself once
 * its own fields are assigned.
 */
package com.telvotix.android.pokeraboXY.apis;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 画面上に重ねて表示するPopupの共通基底クラス
 */
public abstract class AbstractPopupWindow extends PopupWindow {

    /** 呼び出し元Activity */
    protected Activity mActivity;

    /** コンテクスト */
    protected Context mContext;

    /** Popupを重ねる親View */
    protected View mParent;

    /** レイアウトインフレータ */
    protected LayoutInflater mInflater;

    /** Popupの中身 */
    protected View popUpContainer;

    /** 戻るキーで閉じる */
    protected View.OnKeyListener mKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Returning true consumes the back key so it does not also reach the Activity; every
            // other key returns false and is passed on.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return false;
        }
    };

    /** タップで閉じる */
    protected View.OnClickListener mClickCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public AbstractPopupWindow(Activity activity, View parent) {
        super(activity);
        mActivity = activity;
        mContext = activity;
        mParent = parent;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * Popupの中身を作成する
     */
    protected abstract void setupView();

    /**
     * 画像名から画像IDを取得する
     */
    public int getImgId(String name) {
        // Looks names up in a fixed package string rather than getPackageName(); an unknown name,
        // such as the bare "type" from TypeUtil.ID, yields 0.
        return mContext.getResources().getIdentifier(name, "drawable", "com.telvotix.android.pokeraboXY.apis");
    }

    /**
     * 親Viewの上に表示する
     */
    public void showAtLocation(int gravity, int x, int y) {
        // Overload without a parent argument: it always anchors on the view given to the
        // constructor.
        showAtLocation(mParent, gravity, x, y);
    }
}
