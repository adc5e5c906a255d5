// Stand-in for the maker's logging library: writes to android.util.Log.
package com.ijunhai.sdk.common.util;

public class Log {
    public static void d(String msg) {
        android.util.Log.d("JHSDK", msg);
    }
}
