package com.dordalor.quotes;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
