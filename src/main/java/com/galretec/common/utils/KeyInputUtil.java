/*
 * Fills six password boxes one digit at a time from a PayKeyBoardUtil and reports the joined
 * digits once the sixth is set. The constructor looks up the six EditTexts and registers itself as
 * the keyboard's listener. After that, digit and delete taps move two shared cursors: one for the
 * next box to fill and one for the last filled box. resetInput clears every box and puts both
 * cursors back at the start.
 */
package com.galretec.common.utils;

import android.view.View;
import android.widget.EditText;

import com.galretec.common.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 支付密码键盘输入  这个 工具类 是为了随机结合键盘使用的
 */
public class KeyInputUtil {

    /**
     * Index of the next box to fill, from 0 to 6; at 6 every box is set and further digits are
     * ignored until a delete or reset.
     */
    private int mInputAddedCursor = 0;
    /**
     * Index of the box the next delete clears; it trails the add cursor by one and drops to -1
     * once every box is empty, after which deletes do nothing.
     */
    private int mInputDelCursor = 0;
    private ArrayList<EditText> editTexts;
    private PayKeyBoardUtil keyBoardUtil;
    private View keyInputLayout;
    private OnInputCompletedListener onInputCompletedListener;

    /**
     * 创建 支付密码键盘输入的view 的工具
     *
     * @param view             布局
     * @param keyBoardUtil     键盘的工具
     * @param onInputCompleted 输入的完成的回调
     */
    public KeyInputUtil(View view, PayKeyBoardUtil keyBoardUtil, OnInputCompletedListener onInputCompleted) {
        this.keyInputLayout = view;
        this.keyBoardUtil = keyBoardUtil;
        this.onInputCompletedListener = onInputCompleted;
        initView();
        attachPayKeyBoard();
    }

    private void initView() {

        EditText editText1 = keyInputLayout.findViewById(R.id.etPass1_ViewInputPassWord);
        EditText editText2 = keyInputLayout.findViewById(R.id.etPass2_ViewInputPassWord);
        EditText editText3 = keyInputLayout.findViewById(R.id.etPass3_ViewInputPassWord);
        EditText editText4 = keyInputLayout.findViewById(R.id.etPass4_ViewInputPassWord);
        EditText editText5 = keyInputLayout.findViewById(R.id.etPass5_ViewInputPassWord);
        EditText editText6 = keyInputLayout.findViewById(R.id.etPass6_ViewInputPassWord);
        editTexts = new ArrayList<>();
        // The order here fixes which box each cursor index refers to, so index 0 is the leftmost
        // box.
        Collections.addAll(editTexts, editText1, editText2, editText3, editText4, editText5, editText6);
    }

    /**
     * 重置输入框的状态
     */
    public void resetInput() {
        for (int i = 0; i < editTexts.size(); i++) {
            editTexts.get(i).setText("");
        }
        mInputAddedCursor = 0;
        mInputDelCursor = 0;
    }

    /**
     * 键盘键入数字回调
     * 给键盘设置 键盘输入监听
     */
    private void attachPayKeyBoard() {
        keyBoardUtil.setOnInputChangeListener(new PayKeyBoardUtil.OnInputChangeListener() {
            @Override
            public void onNumberAdded(String tag) {
                if (mInputAddedCursor >= 0 && mInputAddedCursor < 6) {
                    editTexts.get(mInputAddedCursor).setText(tag);
                    // Example: after digits 5 and 3, boxes 0 and 1 are set, the delete cursor is 1
                    // and the add cursor is 2; a delete then clears box 1, sets the add cursor to
                    // 1 and the delete cursor to 0.
                    mInputDelCursor = mInputAddedCursor;
                    mInputAddedCursor++;
                } else {
                    // All six boxes are full: the entry was already reported once.
                    return;
                }
                // Joins the trimmed text of the six boxes in order, so the listener receives a
                // string such as "530172"; the callback is skipped when no listener was given.
                if (mInputAddedCursor == 6 && null != onInputCompletedListener) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < editTexts.size(); i++) {
                        String content = editTexts.get(i).getText().toString().trim();
                        sb.append(content);
                    }
                    onInputCompletedListener.completed(sb.toString());
                }
            }

            @Override
            public void onDel() {
                if (mInputDelCursor >= 0 && mInputDelCursor < 6) {
                    editTexts.get(mInputDelCursor).setText("");
                    mInputAddedCursor = mInputDelCursor;
                    mInputDelCursor--;
                }
            }
        });
    }

    public interface OnInputCompletedListener {
        //输入完成回调
        void completed(String input);
    }
}
