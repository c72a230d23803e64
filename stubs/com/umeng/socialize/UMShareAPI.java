package com.umeng.socialize;

import android.content.Context;

/**
 * Stand-in for the UMeng share SDK, which can't be had here: only get(context), and it shares
 * nothing.
 */
public class UMShareAPI {

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }
}
