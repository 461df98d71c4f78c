package com.ralrovio.business.welfare;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrovio.AppTest;
import com.ralrovio.data.common.Constant;
import com.ralrovio.stubserver.StubServer;
import com.ralrovio.util.SharedPrefsUtils;

import org.robolectric.RuntimeEnvironment;

/** What the live and web tests share. */
public final class WelfareTests {
    private WelfareTests() {
    }

    /**
     * AppTest.login, with the user stored as the login screen stores it (user_info's unionid/openid are 0/1 flags;
     * the store's raw record holds the WeChat ids as strings, which UserBean cannot read). Returns the stored user.
     */
    public static JsonObject login(StubServer server) {
        return login(server, "13800000001");
    }

    public static JsonObject login(StubServer server, String phone) {
        AppTest.login(server, phone);
        return JsonParser.parseString(SharedPrefsUtils.getStringPreference(RuntimeEnvironment.getApplication(),
                Constant.loginUser)).getAsJsonObject();
    }
}
