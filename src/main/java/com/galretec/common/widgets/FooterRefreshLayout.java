package com.galretec.common.widgets;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * Classic load-more footer whose "no more data" text is given by the caller.
 */
public class FooterRefreshLayout extends ClassicsFooter {

    public FooterRefreshLayout(Context context, String noMoreText) {
        super(context);
        // Shown once the refresh layout reports no more data.
        mTextNothing = noMoreText;
    }
}
