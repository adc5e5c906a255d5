// Stand-in for OPPO's game-centre SDK: a local sign-in with a random token and ssoid; pay answers unpaid.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import java.util.UUID;

/**
 * Fakes sign-in and pay in memory: doLogin, once init has set a non-empty secret, mints a random
 * token and ssoid in static fields, later calls answer from them, and doPay succeeds only if the
 * static paid flag is set.
 */
public class GameCenterSDK {
    private static String appSecret;
    private static String token;
    private static String ssoid;
    /** Only the tests set it. */
    private static boolean paid;

    public static void init(String appSecret, Context context) {
        Log.d("GameCenterSDK", "init, appSecret = " + appSecret);
        GameCenterSDK.appSecret = appSecret;
    }

    public static GameCenterSDK getInstance() {
        return new GameCenterSDK();
    }

    public void doLogin(Activity activity, ApiCallback callback) {
        if (appSecret == null || appSecret.isEmpty()) {
            callback.onFailure("not initialised", 1010);
            return;
        }
        token = UUID.randomUUID().toString();
        ssoid = UUID.randomUUID().toString();
        callback.onSuccess("signed in");
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        answer(token != null, "{\"token\":\"" + token + "\",\"ssoid\":\"" + ssoid + "\"}", callback);
    }

    public void doGetUserInfo(ReqUserInfoParam param, ApiCallback callback) {
        answer(token != null && token.equals(param.token) && ssoid.equals(param.ssoid), "{\"ssoid\":\"" + ssoid + "\"}", callback);
    }

    public void doPay(Activity activity, PayInfo payInfo, ApiCallback callback) {
        Log.d("GameCenterSDK", "doPay, " + payInfo);
        answer(paid, "paid", callback);
    }

    public void doReportUserGameInfoData(ReportUserGameInfoParam param, ApiCallback callback) {
        Log.d("GameCenterSDK", "doReportUserGameInfoData, " + param);
        answer(token != null, "reported", callback);
    }

    private static void answer(boolean ok, String msg, ApiCallback callback) {
        if (ok) {
            callback.onSuccess(msg);
        } else {
            callback.onFailure("refused", 1004);
        }
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }

    public void doGetForumUrl(ApiCallback callback) {
        Log.d("GameCenterSDK", "doGetForumUrl, the forum opens");
    }
}
