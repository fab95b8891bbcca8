package com.dorrelor.mobiletester;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
