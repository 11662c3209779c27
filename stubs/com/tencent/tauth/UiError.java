// Stand-in for the Tencent QQ SDK (com.tencent.tauth:qqopensdk): an error reported to IUiListener.
package com.tencent.tauth;

public class UiError {
}
