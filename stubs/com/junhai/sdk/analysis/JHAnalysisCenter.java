// Stand-in for the maker's analytics library: logs the events it gets.
package com.junhai.sdk.analysis;

import android.app.Activity;
import android.util.Log;

import com.junhai.sdk.analysis.model.JHADUser;

import org.json.JSONObject;

public class JHAnalysisCenter {
    public static void onLoginSuccess(Activity activity, JHADUser user, JSONObject info) {
        Log.d("JHAnalysisCenter", "onLoginSuccess, userId = " + user.getUserId() + ", info = " + info);
    }
}
