/*
 * Callback contract for code that receives android.os.Message objects from a handler.
 */
package com.evredor.base.interfaces;

import android.os.Message;

public interface IHandlerMessage {
    void handleMessage(Message msg);
}
