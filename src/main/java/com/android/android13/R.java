package com.android.android13;

public final class R {
    private R() {}
}
