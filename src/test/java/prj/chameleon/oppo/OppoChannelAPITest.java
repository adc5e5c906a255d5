/*
 * Checks OppoChannelAPI against the SDK classes through two outputs: the IDispatcherCb result that
 * onFinished keeps in code and data, and android.util.Log lines, which ShadowLog copies into the
 * log buffer that logged searches. The class also implements ApiCallback so it can query the SDK
 * directly and compare answers. appSecret and paid are static in GameCenterSDK, so setUp resets
 * both before each test; otherwise they would leak between tests.
 */
package prj.chameleon.oppo;

import static org.junit.Assert.*;

import android.app.Activity;
import android.util.Base64;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;

@RunWith(RobolectricTestRunner.class)
public class OppoChannelAPITest implements IDispatcherCb, ApiCallback {
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private final OppoChannelAPI api = new OppoChannelAPI();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Stays -1 until a callback arrives, so a test can tell "no callback" apart from code 0.
     */
    private int code = -1;
    private JSONObject data;
    /**
     * Set only by onSuccess. onFailure ignores failures, so a refused call leaves the earlier
     * value.
     */
    private String sdkAnswer;

    @Override
    public void onFinished(int retCode, JSONObject data) {
        code = retCode;
        this.data = data;
    }

    @Override
    public void onSuccess(String resultMsg) {
        sdkAnswer = resultMsg;
    }

    @Override
    public void onFailure(String resultMsg, int resultCode) {
    }

    @Before
    public void setUp() throws Exception {
        ShadowLog.stream = new PrintStream(log, true);
        // Passing null clears an appSecret left by an earlier test, so each test starts
        // uninitialised; loginWithoutInitFailsThenTheReInitLetsItSucceed relies on this.
        GameCenterSDK.init(null, activity);
        // Resets a pay flag that an earlier test may have left true.
        setPaid(false);
        api.initCfg();
    }

    private static void setPaid(boolean paid) throws Exception {
        // Reflection is needed because paid is private with no setter; the null target works
        // because the field is static.
        Field field = GameCenterSDK.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.setBoolean(null, paid);
    }

    private boolean logged(String text) {
        // JUnit makes a new instance for each test, so the search sees only what this test logged
        // since setUp.
        return log.toString().contains(text);
    }

    @Test
    public void initCfgReadsPublicKeyAndKeepsOldOneWhenAbsent() {
        assertEquals("REPLACE_WITH_OPPO_PUBLIC_KEY", api.config.publicKey);
        // Overriding getConfigJson to return an empty object removes the key, and the test expects
        // initCfg to keep the earlier publicKey instead of clearing it.
        OppoChannelAPI noKey = new OppoChannelAPI() {
            @Override
            protected JSONObject getConfigJson() {
                return new JSONObject();
            }
        };
        noKey.config.publicKey = "old";
        noKey.initCfg();
        assertEquals("old", noKey.config.publicKey);
    }

    @Test
    public void initHandsTheKeyToTheSdk() {
        api.init(activity, true, this);
        assertEquals(0, code);
        // GameCenterSDK.init writes this line, so a match proves init passed config.publicKey
        // through.
        assertTrue(logged("appSecret = REPLACE_WITH_OPPO_PUBLIC_KEY"));
    }

    @Test
    public void loginAnswersSessionIdOfTheSdkSession() throws Exception {
        // Without init the SDK has no appSecret and refuses sign-in.
        api.init(activity, true, this);
        api.login(activity, this, null);
        assertEquals(0, code);
        // Asks the SDK for its current token and ssoid; onSuccess stores the JSON answer in
        // sdkAnswer.
        GameCenterSDK.getInstance().doGetTokenAndSsoid(this);
        JSONObject session = new JSONObject(sdkAnswer);
        // session_id must be URL-safe Base64 of version=new&token=T&ssoid=S; token abc with ssoid
        // xyz must decode to version=new&token=abc&ssoid=xyz.
        assertEquals("version=new&token=" + session.getString("token") + "&ssoid=" + session.getString("ssoid"),
                new String(Base64.decode(data.getString("session_id"), Base64.URL_SAFE)));
        // This is expected to be the GAME_CHANNEL_ID that initCfg read.
        assertEquals("REPLACE_WITH_GAME_CHANNEL_ID", data.getString("channel"));
    }

    @Test
    public void loginWithoutInitFailsThenTheReInitLetsItSucceed() {
        // With no init, doLogin fails and code 4 is expected. The test then expects the channel to
        // have initialised again, so the second login returns 0.
        api.login(activity, this, null);
        assertEquals(4, code);
        api.login(activity, this, null);
        assertEquals(0, code);
    }

    @Test
    public void buyIsUnpaidUnlessTheSdkPays() throws Exception {
        PayParam pay = new PayParam("o-1", "gems", "60 gems", 600, "url");
        api.buy(activity, pay, this);
        // setUp left paid false, so doPay refuses and code 11 is expected.
        assertEquals(11, code);
        // PayInfo.toString builds this text. orderId becomes order, realPayMoney becomes amount,
        // payInfo becomes productDesc and notifyUrl becomes callbackUrl.
        assertTrue(logged("order=o-1, amount=600, productName=gems, productDesc=60 gems, callbackUrl=url"));
        setPaid(true);
        api.buy(activity, pay, this);
        assertEquals(0, code);
    }

    @Test
    public void onLoginRspPassesTheUidToAnalyticsOnlyWhenAccepted() {
        api.init(activity, true, this);
        api.login(activity, this, null);
        assertFalse(api.onLoginRsp("{\"code\":1,\"uid\":\"u2\"}"));
        assertFalse(api.onLoginRsp("not json"));
        // Neither the refused answer nor the unparseable one may reach analytics.
        assertFalse(logged("onLoginSuccess"));
        assertTrue(api.onLoginRsp("{\"code\":0,\"uid\":\"u1\"}"));
        // The uid from an accepted answer is forwarded to JHAnalysisCenter.onLoginSuccess, whose
        // log line contains the userId.
        assertTrue(logged("onLoginSuccess, userId = u1"));
    }

    @Test
    public void uploadUserDataReportsOnlyActionTypeOneWithTheRoleName() {
        // doReportUserGameInfoData logs every call, so its absence from the log shows that action
        // type 2 was dropped.
        api.uploadUserData(activity, new UserUploadParam(2, "r1", "Knight", 5, "s1", "North"));
        assertFalse(logged("doReportUserGameInfoData"));
        api.uploadUserData(activity, new UserUploadParam(1, "r1", "Knight", 5, "s1", "North"));
        assertTrue(logged("roleId=r1, roleName=Knight, roleLevel=5, zoneId=s1, zoneName=North"));
    }

    @Test
    public void logoutAnswers22() {
        api.logout(activity, this);
        assertEquals(22, code);
    }

    @Test
    public void exitAnswers25WithContent32() throws Exception {
        api.exit(activity, this);
        assertEquals(25, code);
        assertEquals(32, data.getInt("content"));
    }

    @Test
    public void userCenterIsOppoAndOpensTheForum() {
        assertEquals("oppo", api.hasUserCenter());
        // doGetForumUrl never calls back here, so code 0 must come from the channel itself.
        api.openUserCenter(activity, this);
        assertEquals(0, code);
        assertTrue(logged("doGetForumUrl"));
    }
}
