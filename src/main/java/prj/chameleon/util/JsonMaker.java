/*
 * Builds the JSON object a channel returns to the game after sign-in, under the keys uid, name,
 * session_id, channel, guest and extra.
 */
package prj.chameleon.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMaker {

    /**
     * org.json's put removes a key whose value is null, so a null argument leaves that key absent
     * from the result.
     */
    public static JSONObject makeLoginResponse(String uid, String name, String sessionID, String channel, boolean guest, String extra) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("uid", uid);
        json.put("name", name);
        json.put("session_id", sessionID);
        json.put("channel", channel);
        json.put("guest", guest);
        json.put("extra", extra);
        return json;
    }
}
