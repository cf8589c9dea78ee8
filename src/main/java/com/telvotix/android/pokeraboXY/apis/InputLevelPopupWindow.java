/*
 * Popup that edits a level. It shows the current value in a text field and, when OK is pressed,
 * passes a parsed value between 1 and 100 to the list screen given through setParentActivity.
 * setParentActivity must be called before OK is pressed, because the click handler calls
 * parentActivity without a null check.
 */
package com.telvotix.android.pokeraboXY.apis;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.quarazo.android.pokeraboXY.util.CmnUtil;

/**
 * レベル入力Popup
 */
public class InputLevelPopupWindow extends AbstractPopupWindow {

    /** 入力前のレベル */
    private final Integer level;

    /** レベルを渡す一覧画面 */
    private PokeRaboMypokeList parentActivity;

    public InputLevelPopupWindow(Activity activity, View parent, Integer level) {
        super(activity, parent);
        // level must be assigned before setupView runs, because setupView reads it to fill in the
        // text field.
        this.level = level;
        setupView();
    }

    public void setParentActivity(PokeRaboMypokeList parentActivity) {
        this.parentActivity = parentActivity;
    }

    @Override
    protected void setupView() {
        popUpContainer = mInflater.inflate(R.layout.input_level_dialog, null);
        popUpContainer.setOnKeyListener(mKeyListener);
        setContentView(popUpContainer);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup must be focusable so the text field can take keyboard input and the key
        // listener can receive the back key.
        setFocusable(true);
        setOutsideTouchable(true);

        final EditText inputLevel = popUpContainer.findViewById(R.id.inputLevel);
        inputLevel.setText(CmnUtil.NullToEmpty(level));

        // OK押下時：1～100の数値のみ一覧画面に渡して閉じる
        Button btnOk = popUpContainer.findViewById(R.id.btnLevelOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = inputLevel.getText().toString();
                if (CmnUtil.isNumeric(value)) {
                    int newLevel = Integer.parseInt(value);
                    // Input that is out of range or not numeric leaves the popup open with no
                    // message. For example, 0 and 101 are ignored, while 50 is passed on and
                    // closes the popup.
                    if (newLevel >= 1 && newLevel <= 100) {
                        parentActivity.setLevel(newLevel);
                        dismiss();
                    }
                }
            }
        });
    }
}
