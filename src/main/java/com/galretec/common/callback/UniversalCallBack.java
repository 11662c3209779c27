package com.galretec.common.callback;

import com.galretec.common.bean.UniversalCallBackBean;

/**
 * 通用回调接口
 */
public interface UniversalCallBack {
    /**
     * 执行成功
     *
     * @param response
     */
    void succ(UniversalCallBackBean response);

    /**
     * 执行失败
     */
    void fail();
}
