// Stand-in for the Tencent QQ SDK (com.tencent.tauth:qqopensdk): result listener of login/share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
