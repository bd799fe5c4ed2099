package com.torronia.mobile.credit.manager.activity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
