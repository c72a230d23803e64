/*
 * Compile-time constants for the release build, read by other classes as static fields: package,
 * channel, version, database version, notification labels and the API base URL.
 */
package com.ralreza.prototype;

/**
 * App 配置信息
 */
public final class AppConfig {

    /**
     * 是否调试状态
     */
    public static final boolean debug = false;

    /**
     * Also names the private SharedPreferences file opened in AppModule.
     */
    public static final String packageName = "com.ralreza.news.jinlongkx";
    public static final String buildType = "release";
    public static final String channel = "jinlongkx";
    public static final int versionCode = 1;
    public static final String versionName = "1.0.0";
    public static final String flavor = "main";

    /**
     * Passed to HLDatabase as its version in AppModule.
     */
    public static final int dbVersion = 3;

    public static final String localNotificationTitle = "本地通知";

    public static final String localNotificationChannel = "本地通知";

    /**
     * 接口地址
     */
    public static final String apiBaseUrl = "http://api.example/APIAppGeneraliz/App";

    public static final int[] encodedData = {
            97, 112, 112, 205, 198, 185, 227, 207, 238, 196};
}
