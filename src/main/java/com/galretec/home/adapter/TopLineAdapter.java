/*
 * Supplies a banner carousel with notice pages, one per list entry, each showing only that
 * notice's title. The list goes to the BannerAdapter base class. onCreateHolder builds a page from
 * the item_notice layout and wraps it in a holder that looks up its text view once, so onBindView
 * only has to set the title each time a page is rebound.
 */
package com.galretec.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.AgentBean;
import com.galretec.home.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class TopLineAdapter extends BannerAdapter<AgentBean.AgentInfoNotice, TopLineAdapter.TopLineHolder> {

    public TopLineAdapter(List<AgentBean.AgentInfoNotice> list) {
        super(list);
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.item_notice));
    }


    @Override
    public void onBindView(TopLineHolder tHolder, AgentBean.AgentInfoNotice data, int position, int size) {
        tHolder.message.setText(data.title);
    }


    static class TopLineHolder extends RecyclerView.ViewHolder {
        public TextView message;

        public TopLineHolder(@NonNull View view) {
            super(view);
            message = view.findViewById(R.id.tv_ItemNotice);
        }
    }



}
