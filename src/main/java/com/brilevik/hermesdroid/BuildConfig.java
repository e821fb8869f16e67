package com.brilevik.hermesdroid;

public final class BuildConfig {
    public static final boolean ALLOW_CLEARTEXT = true;
    public static final String APPLICATION_ID = "com.brilevik.hermesdroid";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String GIT_SHA = "6da0d07";
    public static final int VERSION_CODE = 26422;
    public static final String VERSION_NAME = "0.42.2";
}
