package com.jalvavia.mytv.databinding;

import binding.BindingMapper;

public final class DataBindingStub implements BindingMapper {

    // Construction always fails; this class is never meant to be instantiated.
    public DataBindingStub() {
        // throw null raises a NullPointerException, so no instance can ever exist.
        throw null;
    }
}
