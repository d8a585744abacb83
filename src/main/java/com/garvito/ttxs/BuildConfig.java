package com.garvito.ttxs;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
