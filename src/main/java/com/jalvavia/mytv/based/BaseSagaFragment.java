package com.jalvavia.mytv.based;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.base.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

/** A settings screen: once the view exists its settings are built, then onViewCreated() runs. */
public abstract class BaseSagaFragment<T extends ViewDataBinding> extends BaseFragment<T> {
    /** Setting types by class name, each with whether it is offered. */
    public final Map<String, Boolean> configTypeMap = new LinkedHashMap<>();

    public BaseSagaFragment(int layoutId) {
        super(layoutId);
    }

    public abstract void initSettings();

    public void onViewCreated() {}

    public void clearCachedItems() {}

    public boolean hasSearchBar() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSettings();
        onViewCreated();
    }
}
