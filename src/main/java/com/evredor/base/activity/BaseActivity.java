package com.evredor.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.evredor.base.interfaces.IBaseFunc;

/**
 * Base for view-binding activities. onCreate inflates the binding, sets it as the content view,
 * then runs initData and setListener, in that order and both inside onCreate.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements IBaseFunc<T> {
    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewBinding();
        setContentView(binding.getRoot());
        initData();
        // Runs even when initData has called finish(), so what setListener registers can be
        // released in onDestroy.
        setListener();
    }
}
