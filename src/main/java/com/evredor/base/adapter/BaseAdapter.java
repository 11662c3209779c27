package com.evredor.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * List adapter over the caller's own list (kept by reference, never changed here): rows are
 * inflated from layoutId and filled by getView(position, itemView).
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    private List<T> data;
    private int layoutId;

    public BaseAdapter(List<T> data, @LayoutRes int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    public abstract void getView(int position, View itemView);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }
        getView(position, convertView);
        return convertView;
    }
}
