// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): shows the options in an
// android.app.AlertDialog holding one ListView per level (tags "options1", "options2", "options3").
// Clicking a row selects it (and resets the lower levels); BUTTON_POSITIVE ("确定") reports the
// selected indices, BUTTON_NEGATIVE ("取消") closes.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final int[] selected = new int[3];
    private final ListView[] lists = new ListView[3];

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        int height = (int) (240 * context.getResources().getDisplayMetrics().density);
        int levels = options2Items == null ? 1 : options3Items == null ? 2 : 3;
        for (int level = 0; level < levels; level++) {
            final int index = level;
            ListView list = new ListView(context);
            list.setTag("options" + (level + 1));
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    select(index, position);
                }
            });
            lists[level] = list;
            layout.addView(list, new LinearLayout.LayoutParams(0, height, 1f));
        }
        fill(0);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fourth argument is the first level's list in this stub; the library
                        // passes the view given to show(View), which is null after a plain show().
                        listener.onOptionsSelect(selected[0], selected[1], selected[2], lists[0]);
                    }
                })
                .show();
    }

    /** Selects a row of a level; the next level then lists the rows under it. */
    private void select(int level, int position) {
        selected[level] = position;
        lists[level].setItemChecked(position, true);
        if (level < 2 && lists[level + 1] != null) {
            fill(level + 1);
        }
    }

    /** Lists the rows of a level and selects its first one. */
    private void fill(int level) {
        lists[level].setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, rows(level)));
        select(level, 0);
    }

    private List<Object> rows(int level) {
        List<?> rows = level == 0 ? options1Items
                : level == 1 ? item(options2Items, selected[0])
                : item(item(options3Items, selected[0]), selected[1]);
        return rows == null ? Collections.emptyList() : new ArrayList<Object>(rows);
    }

    private static <E> E item(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }
}
