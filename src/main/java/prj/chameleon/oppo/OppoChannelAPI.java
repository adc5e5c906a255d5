/*
 * Adapts the OPPO game center SDK to the SingleSDK channel methods, reporting each outcome to the
 * caller as an IDispatcherCb code. The codes used are 0 for success, 4 for login failure, 11 for
 * pay failure, 22 for logout and 25 for exit. Login chains doLogin and doGetTokenAndSsoid, then
 * packs the token and ssoid into a Base64 session id. onLoginRsp reuses those same stored fields
 * to fetch the OPPO profile for analytics, so it only has real values after a login has succeeded.
 * init and the retry inside login both read config.publicKey, which initCfg fills.
 */
package prj.chameleon.oppo;

import android.app.Activity;
import android.util.Base64;

import com.ijunhai.sdk.common.util.Log;
import com.junhai.sdk.analysis.JHAnalysisCenter;
import com.junhai.sdk.analysis.model.JHADUser;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.SingleSDK;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.entity.UserUploadParam;
import prj.chameleon.util.JsonMaker;

/**
 * OPPO channel
 */

public class OppoChannelAPI extends SingleSDK {

    /**
     * token and ssoid are set only in the successful doGetTokenAndSsoid callback and stay null
     * until then.
     */
    private String token;
    private String ssoid;
    /**
     * Kept from init because onLoginRsp has no activity parameter but the analytics call needs
     * one.
     */
    private Activity mActivity;

    @Override
    public void initCfg() {
        super.initCfg();
        try {
            // If PUBLIC_KEY is absent the exception is only printed, so publicKey keeps whatever
            // value the base config held and init still runs with it.
            config.publicKey = getConfigJson().getString("PUBLIC_KEY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Activity activity, boolean isLandScape, IDispatcherCb cb) {
        Log.d("oppo init");
        mActivity = activity;
        GameCenterSDK.init(config.publicKey, activity);
        Log.d("oppo init success");
        // Success is reported at once, without waiting on any callback from GameCenterSDK.
        cb.onFinished(0, null);
    }

    @Override
    public void login(final Activity activity, final IDispatcherCb cb, IAccountActionListener accountActionListener) {
        Log.d("oppo login");
        super.login(activity, cb, accountActionListener);

        GameCenterSDK.getInstance().doLogin(activity, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {

                // The token and ssoid are requested only after doLogin succeeds, and a failure at
                // either step ends with code 4.
                GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {
                    @Override
                    public void onSuccess(String loginResultMsg) {
                        Log.d("oppo doGetTokenAndSsoid success, resultMsg = " + loginResultMsg);
                        try {
                            JSONObject json = new JSONObject(loginResultMsg);
                            token = json.getString("token");
                            ssoid = json.getString("ssoid");
                            userInfo = new UserInfo();
                            userInfo.name = "";
                            userInfo.uid = "";
                            // For example, token "t" and ssoid "s" become
                            // "version=new&token=t&ssoid=s", encoded without line breaks and with
                            // URL-safe characters, using the platform default charset for the
                            // bytes.
                            userInfo.sessionID = Base64.encodeToString(("version=new" + "&token=" + token + "&ssoid=" + ssoid).getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);

                            // uid and name are empty strings here, so sessionID is the only field
                            // with content.
                            cb.onFinished(0, JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name, userInfo.sessionID, mGameChannelId, false, ""));
                            Log.d("userInfo = " + userInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed reply or a missing token or ssoid key ends the same way
                            // as the other login failures.
                            cb.onFinished(4, null);
                        }
                    }

                    @Override
                    public void onFailure(String content, int resultCode) {
                        Log.d("oppo doGetTokenAndSsoid fail, content = " + content + ", resultCode = " + resultCode);
                        cb.onFinished(4, null);
                    }
                });

            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                Log.d("oppo doLogin fail, resultMsg = " + resultMsg + ", resultCode = " + resultCode);
                // On result code 1010 the SDK is initialized again before failing, but the caller
                // still receives 4 and must call login again itself.
                if (resultCode == 1010) {
                    GameCenterSDK.init(config.publicKey, activity);
                }
                cb.onFinished(4, null);

            }

        });
    }

    /**
     * OPPO无登出接口
     * @param activity
     * @param cb
     */
    @Override
    public void logout(Activity activity, IDispatcherCb cb) {
        Log.d("oppo logout");
        // Code 22 is returned immediately, and the stored token and ssoid are left untouched.
        cb.onFinished(22, null);
    }

    /** pay
     *
     * @param activity
     */
    @Override
    public void buy(Activity activity, PayParam jhPayParam, final IDispatcherCb cb) {
        super.buy(activity, jhPayParam, cb);
        Log.d("oppo buy");

        // PayInfo takes the order id, an empty string and the real pay money, in that order.
        PayInfo oppoPayInfo = new PayInfo(jhPayParam.getOrderId(), "", jhPayParam.getRealPayMoney());

        //商品描述
        oppoPayInfo.setProductDesc(jhPayParam.getPayInfo());

        //商品名称
        oppoPayInfo.setProductName(jhPayParam.getProductName());

        //通知地址
        oppoPayInfo.setCallbackUrl(jhPayParam.getNotifyUrl());

        GameCenterSDK.getInstance().doPay(activity, oppoPayInfo, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                Log.d("oppo buy success");
                // Success here reflects only the client SDK callback, and resultMsg is not passed
                // on.
                cb.onFinished(0, null);
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                Log.d("oppo buy fail, resultMsg = " + resultMsg + ",resultCode = " + resultCode);
                // Every pay failure maps to 11, whatever resultCode OPPO gives, so that code is
                // visible only in the log.
                cb.onFinished(11, null);
            }
        });
    }

    //判断是否登录成功的时候设置第三方的使用数据，这里设置登录信息、角色信息实现数据分析

    @Override
    public boolean onLoginRsp(String loginRsp) {
        boolean accepted = super.onLoginRsp(loginRsp);
        if(accepted)
        {
            // The profile lookup runs only when the base class accepts the response, and it uses
            // the token and ssoid from the most recent login.
            GameCenterSDK.getInstance().doGetUserInfo(new ReqUserInfoParam(token, ssoid), new ApiCallback() {
                @Override
                public void onSuccess(String resultMsg) {//获取个人信息
                    try {
                        JHADUser user = new JHADUser();
                        // userInfo.uid is the empty string set during login.
                        user.setUserId(userInfo.uid);
                        // A JSON parse error is only printed, and the failure callback below is
                        // empty, so analytics is silently skipped in both cases.
                        JHAnalysisCenter.onLoginSuccess(mActivity,user,new JSONObject(resultMsg));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String resultMsg, int resultCode) {}

            });
        }
        return accepted;
    }

    @Override
    public void uploadUserData(Activity activity, UserUploadParam jhUserParam) {
        super.uploadUserData(activity, jhUserParam);

        // Only action type 1 is reported to OPPO, while every other type goes only to the base
        // class.
        if (1 == jhUserParam.getActionType()) {
            //角色升级等事件上报
            Log.d("oppo doReportUserGameInfoData");
            GameCenterSDK.getInstance().doReportUserGameInfoData(
                    new ReportUserGameInfoParam(
                            jhUserParam.getRoleId(),//roleId
                            jhUserParam.getRoleName(),// rolename
                            jhUserParam.getRoleLevel(),//rolelevel

                            jhUserParam.getServerId(),//zoneId,
                            jhUserParam.getServerName(),// areaName,
                            "unknown", //balance
                            new HashMap<String, String>()//extension

                    ), new ApiCallback() {
                        @Override
                        public void onSuccess(String responseMsg) {

                            Log.d("oppo doReportUserGameInfoData success, resultMsg = " + responseMsg);
                        }

                        @Override
                        public void onFailure(String responseMsg, int resultCode) {

                            Log.d("oppo doReportUserGameInfoData fail, resultMsg = " + responseMsg + ",resultCode = " + resultCode);

                        }
                    });

        }
    }

    /** exit
     *
     * @param activity
     * @param cb
     */
    @Override
    public void exit(Activity activity, final IDispatcherCb cb) {
        // cb fires only when the SDK calls exitGame, so the caller hears nothing if the player
        // stays in the game.
        GameCenterSDK.getInstance().onExit(activity, new GameExitCallback() {
            @Override
            public void exitGame() {
                try {
                    JSONObject cbJson = new JSONObject();
                    cbJson.put("msg", "退出游戏");
                    cbJson.put("content", 32);
                    cbJson.put("extra", "");
                    // The result is code 25 with a JSON body whose content field is 32 and whose
                    // extra field is empty.
                    cb.onFinished(25, cbJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            });
    }

    @Override
    public String hasUserCenter() {
        // Returns the fixed string "oppo", and openUserCenter is the method that opens it.
        return "oppo";
    }

    @Override
    public void openUserCenter(final Activity activity, final IDispatcherCb callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("openForumCenter oppo");
                // The forum request passes a null callback, so the 0 sent next is reported right
                // away and does not reflect whether the request worked.
                GameCenterSDK.getInstance().doGetForumUrl(null);
                callback.onFinished(0, null);
            }
        });
    }
}
