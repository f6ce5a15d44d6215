package com.android.systemlib;

public final class R {
    private R() {}
}
