package com.galretec.common.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Money input: digits and one '.', at most two decimals; a leading '.' becomes "0.". After every
 * change, including setText, the listener gets the corrected text synchronously.
 */
public class MoneyView extends AppCompatEditText {
    private MoneyChangeListener moneyChangeListener;

    public MoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                // Each correction re-enters this method, and the listener is told only once the
                // text is valid.
                if (dot == 0) {
                    s.insert(0, "0");
                    return;
                }
                if (dot >= 0 && text.indexOf('.', dot + 1) >= 0) {
                    s.delete(text.indexOf('.', dot + 1), text.indexOf('.', dot + 1) + 1);
                    return;
                }
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, text.length());
                    return;
                }
                if (moneyChangeListener != null) {
                    moneyChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    public void setMoneyChangeListener(MoneyChangeListener moneyChangeListener) {
        this.moneyChangeListener = moneyChangeListener;
    }

    public interface MoneyChangeListener {
        void afterTextChanged(Editable s);
    }
}
