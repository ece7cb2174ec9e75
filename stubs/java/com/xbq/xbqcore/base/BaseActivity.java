// Stand-in for the maker's unpublished core library (com.xbq.xbqcore), written from its callers.
// Inflates the binding named by the first type argument as the content, creates the view model
// named by the second, then calls initView, initData and initViewModel.
package com.xbq.xbqcore.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<VB extends ViewBinding, VM extends ViewModel> extends AppCompatActivity {
    protected VB viewBinding;
    protected VM viewModel;
    protected AppCompatActivity activity;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        try {
            viewBinding = (VB) ((Class<?>) types[0]).getMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        setContentView(viewBinding.getRoot());
        viewModel = new ViewModelProvider(this).get((Class<VM>) types[1]);
        initView(savedInstanceState);
        initData();
        initViewModel();
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initViewModel();
}
