/*
 * Abstract base that every channel extends. initCfg pulls GAME_CHANNEL_ID out of getConfigJson,
 * and onLoginRsp stores the server's uid in userInfo. The other calls report back through
 * IDispatcherCb. mGameChannelId stays null until initCfg has run.
 */
package prj.chameleon.channelapi;

import android.app.Activity;

import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.entity.UserUploadParam;

/** Base of a channel: reads its config and accepts the game server's answer to a login. */
public abstract class SingleSDK {

    public static class Config {
        public String publicKey;
    }

    public final Config config = new Config();
    protected UserInfo userInfo = new UserInfo();
    protected String mGameChannelId;

    public void initCfg() {
        try {
            // A missing key throws JSONException, which is caught below, so mGameChannelId keeps
            // its earlier value.
            mGameChannelId = getConfigJson().getString("GAME_CHANNEL_ID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The channel config, /channel_config.json on the class path. */
    protected JSONObject getConfigJson() {
        try {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // file as one token; the file is read again on every call.
            return new JSONObject(new Scanner(getClass().getResourceAsStream("/channel_config.json"), "UTF-8").useDelimiter("\\A").next());
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON gives an empty object, so callers' getString calls throw and those
            // callers keep their old values.
            return new JSONObject();
        }
    }

    /**
     * Only an integer code of 0 is accepted: {"code":0,"uid":"u42"} sets uid to u42 and returns
     * true. Code 1, text that is not JSON, or a missing code or uid returns false and leaves uid
     * unchanged.
     */
    public boolean onLoginRsp(String loginRsp) {
        try {
            JSONObject rsp = new JSONObject(loginRsp);
            if (rsp.getInt("code") != 0) {
                return false;
            }
            userInfo.uid = rsp.getString("uid");
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Empty here, and so are buy and uploadUserData: cb is never called unless a subclass
     * overrides them.
     */
    public void login(Activity activity, IDispatcherCb cb, IAccountActionListener accountActionListener) {
    }

    public void buy(Activity activity, PayParam payParam, IDispatcherCb cb) {
    }

    public void uploadUserData(Activity activity, UserUploadParam userParam) {
    }

    public abstract void init(Activity activity, boolean isLandScape, IDispatcherCb cb);

    public abstract void logout(Activity activity, IDispatcherCb cb);

    public abstract void exit(Activity activity, IDispatcherCb cb);

    public abstract String hasUserCenter();

    public abstract void openUserCenter(Activity activity, IDispatcherCb cb);
}
