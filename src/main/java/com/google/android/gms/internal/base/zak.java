package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import unnamed.BaseCache;

public final class zak extends BaseCache<Object, Drawable> {
    public zak() {
        super(10);
    }
}
