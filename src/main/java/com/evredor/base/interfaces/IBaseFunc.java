/*
 * Contract for loading data, attaching listeners and exposing a view binding of type T.
 */
package com.evredor.base.interfaces;

public interface IBaseFunc<T> {
    void initData();
    void setListener();
    T getViewBinding();
}
