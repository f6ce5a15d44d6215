package com.android.android12;

public final class R {
    private R() {}
}
