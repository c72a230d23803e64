/*
 * Custom permission name strings for push messaging, each prefixed with the same package name as
 * AppConfig.packageName.
 */
package com.ralreza.prototype;

/**
 *
 * 推送常量
 */
public final class PushConstants {

    /**
     * Nested so that callers reference each string as PushConstants.Permissions.
     */
    public static final class Permissions {
        public static final String mipushReceivePermission = "com.ralreza.news.jinlongkx.permission.MIPUSH_RECEIVE";
        public static final String c2dMessagePermission = "com.ralreza.news.jinlongkx.permission.C2D_MESSAGE";
        public static final String pushMessagePermission = "com.ralreza.news.jinlongkx.push.permission.MESSAGE";
    }
}
