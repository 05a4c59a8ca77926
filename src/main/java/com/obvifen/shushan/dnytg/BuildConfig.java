package com.obvifen.shushan.dnytg;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
