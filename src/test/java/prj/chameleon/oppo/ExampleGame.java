/*
 * Runs one whole session in the order a game would: config, init, login, the server's login
 * answer, role report, purchase, user centre, logout and exit. Every callback is printed. Setting
 * ShadowLog.stream routes android.util.Log output to stdout, so the SDK's log lines appear beside
 * the callbacks.
 */
package prj.chameleon.oppo;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;

/** The start: the game's part, on Robolectric as its Android host. It asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    /**
     * One callback shared by every step. It only prints, so a failed step shows up as a nonzero
     * code in the output rather than as a test failure.
     */
    private static final IDispatcherCb PRINT = new IDispatcherCb() {
        @Override
        public void onFinished(int retCode, JSONObject data) {
            System.out.println("callback: code " + retCode + ", data " + data);
        }
    };

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OppoChannelAPI channel = new OppoChannelAPI();
        // init hands config.publicKey to the SDK (OppoChannelAPITest checks this), so initCfg must
        // run first.
        channel.initCfg();
        channel.init(activity, true, PRINT);
        // The account listener is null, so nothing here reacts to account changes.
        channel.login(activity, PRINT, null);
        // Code 0 makes onLoginRsp return true and set the uid to u42.
        System.out.println("onLoginRsp: " + channel.onLoginRsp("{\"code\":0,\"uid\":\"u42\"}"));
        channel.uploadUserData(activity, new UserUploadParam(1, "r7", "Knight", 12, "s3", "North"));
        // The SDK's paid flag is never set here, so doPay refuses and the callback gets a nonzero
        // code.
        channel.buy(activity, new PayParam("order-1", "gems", "60 gems", 600, "https://game.test/pay"), PRINT);
        System.out.println("hasUserCenter: " + channel.hasUserCenter());
        channel.openUserCenter(activity, PRINT);
        channel.logout(activity, PRINT);
        channel.exit(activity, PRINT);
    }
}
