/*
 * Shows selection dialogs. The option pickers wrap the picker library's builder, while
 * showCalendarView builds a plain dialog around a calendar view and keeps its header texts in step
 * with it. Two listeners refresh the month line and the selected-date line whenever the calendar
 * scrolls or a day is picked, and both helpers are also called once up front so the texts are
 * filled before any change. The buttons read the calendar's selection at click time and report it
 * through CalendarListener.
 */
package com.galretec.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galretec.common.databinding.DialogCalendarSimpleBinding;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.List;

/**
 * 选择弹窗工具类：条件选择器和日历
 */
public class DialogUtil {

    /**
     * Result of the calendar dialog. Every button closes the dialog after its call.
     */
    public interface CalendarListener {
        /**
         * Month and day are always two digits, so "year-month-day" compares as a number.
         */
        void onDateSelected(String year, String month, String day);

        /**
         * Clear and cancel carry no date, so the caller can tell "remove the date" from "leave it
         * as it was" only by which of the two is called.
         */
        void isClear();

        void cancel();
    }

    /**
     * 单级条件选择器
     */
    public static <T> void showOptionsPickerView(Context context, String title, List<T> items, OnOptionsSelectListener listener) {
        // Each call builds a new picker, and the listener receives the index the user chose in
        // items.
        OptionsPickerView<T> pickerView = new OptionsPickerBuilder(context, listener).setTitleText(title).build();
        pickerView.setPicker(items);
        pickerView.show();
    }

    /**
     * 三级联动条件选择器
     */
    public static <T> void showOptionsPickerView(Context context, String title, List<T> options1Items,
                                                 List<List<T>> options2Items, List<List<List<T>>> options3Items,
                                                 OnOptionsSelectListener listener) {
        OptionsPickerView<T> pickerView = new OptionsPickerBuilder(context, listener).setTitleText(title).build();
        // The three lists must line up: options2Items.get(i) holds the children of
        // options1Items.get(i), and options3Items.get(i).get(j) holds the children of
        // options2Items.get(i).get(j).
        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();
    }

    /**
     * 日历选择弹窗，默认选中今天
     */
    public static void showCalendarView(Context context, CalendarListener listener) {
        final DialogCalendarSimpleBinding binding = DialogCalendarSimpleBinding.inflate(LayoutInflater.from(context));
        final Dialog dialog = new Dialog(context);
        // The title feature has to be dropped before setContentView, or Android throws. The dialog
        // then shows only the inflated layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        final CalendarView calendarView = binding.calendarViewDialogCalendar;
        // Seeds both header lines with the current month and the calendar's initial selection
        // before any listener is attached.
        showMonth(binding, calendarView.getCurYear(), calendarView.getCurMonth());
        showSelected(binding, calendarView.getSelectedCalendar());
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                showMonth(binding, year, month);
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                showSelected(binding, calendar);
            }
        });
        //上一月
        binding.tvDateMinusDialogCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the calendar page moves here; the month line updates through the
                // month-change listener.
                calendarView.scrollToPre();
            }
        });
        //下一月
        binding.tvDateAddDialogCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToNext();
            }
        });
        binding.btnOkDialogCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read when OK is pressed, so it is whatever day is selected at
                // that moment. Month 3 and day 5 are sent as "03" and "05".
                Calendar selected = calendarView.getSelectedCalendar();
                listener.onDateSelected(String.valueOf(selected.getYear()), twoDigits(selected.getMonth()), twoDigits(selected.getDay()));
                dialog.dismiss();
            }
        });
        binding.btnClearDialogCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.isClear();
                dialog.dismiss();
            }
        });
        binding.btnCancelDialogCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private static void showMonth(DialogCalendarSimpleBinding binding, int year, int month) {
        // The month is padded, so month 7 shows as 07 between the 年 and 月 markers.
        binding.tvSelectDataIndicatorDialogCalendar.setText(year + "年" + twoDigits(month) + "月");
    }

    private static void showSelected(DialogCalendarSimpleBinding binding, Calendar calendar) {
        binding.tvShowYearDialogCalendar.setText(calendar.getYear() + "年");
        binding.tvShowDayDialogCalendar.setText(twoDigits(calendar.getMonth()) + "月" + twoDigits(calendar.getDay()) + "日");
    }

    private static String twoDigits(int value) {
        // Pads 0 to 9 with a leading zero: 7 becomes "07" and 12 stays "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
