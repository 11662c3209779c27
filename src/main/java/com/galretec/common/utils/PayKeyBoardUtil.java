/*
 * Drives a ten-key digit pad with a delete button and passes each tap to a single
 * OnInputChangeListener. The constructor finds the ten digit TextViews and the delete ImageView in
 * the given layout and routes all their clicks to onClick. onClick sends delete taps to onDel and
 * the tag of any other tap to onNumberAdded. disturb writes the digits onto the keys, either in
 * order or shuffled, and stores each digit as both text and tag, so the value sent on a tap
 * matches what the key shows.
 */
package com.galretec.common.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretec.common.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 自定义键盘点击事件处理工具类
 */
public class PayKeyBoardUtil implements View.OnClickListener {
    /**
     * The ten digit keys in layout order; disturb assigns digits by this index, so in the ordered
     * pad position 9 holds 0.
     */
    private List<TextView> textViews;
    private final View mView;
    /**
     * The only receiver of key events; while it is null, clicks are dropped.
     */
    private PayKeyBoardUtil.OnInputChangeListener listener;
    private TextView tvView1ViewPayKeyBoard;
    private TextView tvView2ViewPayKeyBoard;
    private TextView tvView3ViewPayKeyBoard;
    private TextView tvView4ViewPayKeyBoard;
    private TextView tvView5ViewPayKeyBoard;
    private TextView tvView6ViewPayKeyBoard;
    private TextView tvView7ViewPayKeyBoard;
    private TextView tvView8ViewPayKeyBoard;
    private TextView tvView9ViewPayKeyBoard;
    private TextView tvView10ViewPayKeyBoard;
    private ImageView ivDeleteViewPayKeyBoard;

    public PayKeyBoardUtil(View view) {
        mView = view;
        initView();
        setListener();
    }

    private void initView() {
        tvView1ViewPayKeyBoard = mView.findViewById(R.id.tvView1_ViewPayKeyBoard);
        tvView2ViewPayKeyBoard = mView.findViewById(R.id.tvView2_ViewPayKeyBoard);
        tvView3ViewPayKeyBoard = mView.findViewById(R.id.tvView3_ViewPayKeyBoard);
        tvView4ViewPayKeyBoard = mView.findViewById(R.id.tvView4_ViewPayKeyBoard);
        tvView5ViewPayKeyBoard = mView.findViewById(R.id.tvView5_ViewPayKeyBoard);
        tvView6ViewPayKeyBoard = mView.findViewById(R.id.tvView6_ViewPayKeyBoard);
        tvView7ViewPayKeyBoard = mView.findViewById(R.id.tvView7_ViewPayKeyBoard);
        tvView8ViewPayKeyBoard = mView.findViewById(R.id.tvView8_ViewPayKeyBoard);
        tvView9ViewPayKeyBoard = mView.findViewById(R.id.tvView9_ViewPayKeyBoard);
        tvView10ViewPayKeyBoard = mView.findViewById(R.id.tvView10_ViewPayKeyBoard);
        ivDeleteViewPayKeyBoard = mView.findViewById(R.id.ivDelete_ViewPayKeyBoard);
        //数字TextView List
        textViews = new ArrayList<>();
        Collections.addAll(textViews, tvView1ViewPayKeyBoard, tvView2ViewPayKeyBoard, tvView3ViewPayKeyBoard,
                tvView4ViewPayKeyBoard, tvView5ViewPayKeyBoard, tvView6ViewPayKeyBoard, tvView7ViewPayKeyBoard,
                tvView8ViewPayKeyBoard, tvView9ViewPayKeyBoard, tvView10ViewPayKeyBoard);
    }

    //设置键盘点击事件
    private void setListener() {
        tvView1ViewPayKeyBoard.setOnClickListener(this);
        tvView2ViewPayKeyBoard.setOnClickListener(this);
        tvView3ViewPayKeyBoard.setOnClickListener(this);
        tvView4ViewPayKeyBoard.setOnClickListener(this);
        tvView5ViewPayKeyBoard.setOnClickListener(this);
        tvView6ViewPayKeyBoard.setOnClickListener(this);
        tvView7ViewPayKeyBoard.setOnClickListener(this);
        tvView8ViewPayKeyBoard.setOnClickListener(this);
        tvView9ViewPayKeyBoard.setOnClickListener(this);
        tvView10ViewPayKeyBoard.setOnClickListener(this);
        ivDeleteViewPayKeyBoard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            if (v.getId() == R.id.ivDelete_ViewPayKeyBoard) {
                listener.onDel();
            } else {
                // Forwards the view's tag rather than its text, so a key's value comes from what
                // disturb stored on it.
                listener.onNumberAdded(v.getTag().toString());
            }
        }
    }

    /**
     * 键盘随机排列数字
     *
     * @param isRandom 是随机数字 true：随机数字|false：正常0-9数字排列
     */
    public PayKeyBoardUtil disturb(boolean isRandom) {
        // Pool of the digits not yet placed; the shuffle below draws from it.
        List<String> values = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            String value = String.valueOf(i + 1);
            values.add(value);
            textViews.get(i).setText(value);
            textViews.get(i).setTag(value);
        }
        values.add("0");
        textViews.get(9).setText("0");
        textViews.get(9).setTag("0");
        // Draws without replacement: each key takes a random remaining digit, which is then
        // removed from the pool, so every digit appears exactly once. Example: the first key picks
        // from 10 values, the second from 9, and the last key gets the single digit left.
        if (isRandom) {
            Random r = new Random();
            for (int i = 0; i < textViews.size(); i++) {
                int index = r.nextInt(values.size());
                String value = values.get(index);
                textViews.get(i).setText(value);
                textViews.get(i).setTag(value);
                values.remove(index);
            }
        }

        // Returns this so the call can be chained, for example right after the constructor.
        return this;
    }

    /**
     * 监听键盘点击事件
     */
    public interface OnInputChangeListener {
        /**
         * 删除事件监听
         */
        void onDel();

        /**
         * @param tag 点击的数字
         */
        void onNumberAdded(String tag);

    }


    /**
     * Replaces any earlier listener; KeyInputUtil installs its own here when it is constructed.
     */
    public void setOnInputChangeListener(PayKeyBoardUtil.OnInputChangeListener listener) {
        this.listener = listener;
    }
}
