// Stand-in backend, account part: verification code, phone/WeChat login, user info.
// The app RSA-encrypts the phone (getCode) and the {"phone","verify"} login JSON with a public key whose
// private key nobody here has, so these fields are opaque ids: the phone field is stored as sent and a
// login whose field is not readable JSON stands for the latest unused code. A readable JSON login
// (phone + verify, e.g. from an unencrypted call) is checked against the code sent to that phone.
// Also: binding a phone to a WeChat account, choosing the study platform, nickname and avatar upload, and
// WeChat's own sign-in API (code -> access token -> user info): one WeChat user per sign-in code.
package com.ralrovio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountArea extends Area {
    public AccountArea(StubServer server) {
        super(server);
    }

    @Override
    protected void routes(Map<String, StubServer.Route> r) {
        r.put("/question_bank/user/verification", this::getCode);
        r.put("/question_bank/user/login", this::login);
        r.put("/question_bank/user/user_info", q -> Json.msg(Json.obj("user", view(user(q, true)))));
        r.put("/login_binding", this::loginBinding);
        r.put("/question_bank/behavior/set_student_platform/*", this::setPlatform);
        r.put("/question_bank/user/change_nickname", this::changeNickname);
        r.put("/question_bank/user/head_portait", this::headPortrait);
        r.put("/sns/oauth2/access_token", this::wxAccessToken);
        r.put("/sns/userinfo", this::wxUserInfo);
    }

    /** WeChat access token -> the code it was issued for. */
    private final Map<String, String> wxTokens = new HashMap<>();

    /** User id -> bytes of the last avatar uploaded. */
    private final Map<Integer, byte[]> avatars = new HashMap<>();

    public byte[] avatar(int userId) {
        synchronized (store) {
            return avatars.get(userId);
        }
    }

    /** Test marker: the account of this token has this WeChat account bound and this project chosen. */
    public void linkWeChat(String token, String unionId, int platformId) {
        synchronized (store) {
            JsonObject u = store.userByToken(token);
            u.addProperty("unionid", unionId);
            u.addProperty("platform_id", platformId);
            u.addProperty("last_platform_id", platformId);
        }
    }

    private JsonElement getCode(StubServer.Req q) {
        String phone = q.s("phone");
        if (phone.isEmpty()) return Json.msg(422, "手机号不能为空");
        long now = System.currentTimeMillis();
        Long sent = store.codeSentAt.get(phone);
        // The app shows "retry in a minute" for HTTP 401.
        if (sent != null && now - sent < 60_000) throw new StubServer.Halt(401, "发送过于频繁，请一分钟后重试");
        // 4 digits: the app highlights its login button at a 4-character code.
        store.codes.put(phone, String.format("%04d", store.random.nextInt(10_000)));
        store.codeSentAt.put(phone, now);
        store.lastPhone = phone;
        return Json.msg(200, "验证码已发送");
    }

    private JsonElement login(StubServer.Req q) {
        if (q.has("union_id")) {
            for (JsonObject u : store.users.values()) {
                if (q.s("union_id").equals(Json.str(u, "unionid"))) return token(u);
            }
            return Json.msg(404, "该微信未绑定手机号");
        }
        try {
            return token(store.userForPhone(verifiedPhone(q)));
        } catch (StubServer.Halt h) {
            return Json.msg(h.status, h.getMessage());
        }
    }

    /** The phone id of the login field once its code checks out (the code is then used up); else HTTP 422. */
    private String verifiedPhone(StubServer.Req q) {
        JsonObject plain = Json.parseObject(q.s("login"));
        String phone = plain != null ? Json.str(plain, "phone") : store.lastPhone;
        String code = phone == null ? null : store.codes.get(phone);
        if (code == null) throw new StubServer.Halt(422, "请先获取验证码");
        if (plain != null && !code.equals(Json.str(plain, "verify"))) throw new StubServer.Halt(422, "验证码错误");
        store.codes.remove(phone);
        return phone;
    }

    /** Phone + code login that links the WeChat account; errors are HTTP statuses (436 denied, 437 bound elsewhere). */
    private JsonElement loginBinding(StubServer.Req q) {
        String unionId = q.s("union_id");
        if (unionId.isEmpty() || unionId.equals("null")) throw new StubServer.Halt(422, "微信信息缺失");
        JsonObject u = store.userForPhone(verifiedPhone(q));
        if (Json.num(u, "is_deny") == 1) throw new StubServer.Halt(436, "禁止登陆");
        String bound = Json.str(u, "unionid");
        if (!bound.isEmpty() && !bound.equals(unionId)) throw new StubServer.Halt(437, "该手机号已绑定其他微信");
        u.addProperty("unionid", unionId);
        u.addProperty("openid", q.s("open_id"));
        if (Json.str(u, "avatar").isEmpty()) u.addProperty("avatar", q.s("avatar"));
        return Json.obj("code", 200, "message", "绑定成功", "data", Json.obj("token", store.newToken(u)));
    }

    /** GET .../set_student_platform/{platform_id}: the caller's current and last platform. */
    private JsonElement setPlatform(StubServer.Req q) {
        JsonObject u = user(q, true);
        int id;
        try {
            id = Integer.parseInt(q.rest);
        } catch (NumberFormatException e) {
            id = 0;
        }
        if (store.find("platforms", id) == null) return Json.msg(422, "项目不存在");
        u.addProperty("platform_id", id);
        u.addProperty("last_platform_id", id);
        return Json.msg(200, "设置成功");
    }

    private JsonElement changeNickname(StubServer.Req q) {
        JsonObject u = user(q, true);
        String name = q.s("nickname").trim();
        if (name.isEmpty()) return Json.msg(422, "昵称不能为空");
        u.addProperty("nickname", name);
        return Json.msg(200, "修改成功");
    }

    /** Multipart avatar upload (first file part): kept here, the user's avatar becomes its URL; no file is HTTP 422. */
    private JsonElement headPortrait(StubServer.Req q) {
        JsonObject u = user(q, true);
        String type = q.headers.getFirst("Content-Type");
        if (type == null) type = "";
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !b.find()) throw new StubServer.Halt(422, "请上传图片");
        String body = new String(q.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!f.find()) continue;
            String data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            if (data.isEmpty()) break;
            int uid = Json.num(u, "id");
            avatars.put(uid, data.getBytes(StandardCharsets.ISO_8859_1));
            String ext = f.group(1).matches(".*\\.\\w+") ? f.group(1).replaceAll(".*(\\.\\w+)$", "$1") : ".jpg";
            String url = "https://img.quizbank.example/avatar/" + uid + "/" + System.currentTimeMillis() + ext;
            u.addProperty("avatar", url);
            return Json.msg(Json.obj("img", Json.obj("imgurl", url)));
        }
        throw new StubServer.Halt(422, "请上传图片");
    }

    private JsonElement wxAccessToken(StubServer.Req q) {
        String code = q.s("code");
        if (code.isEmpty()) return Json.obj("errcode", 40029, "errmsg", "invalid code");
        String t = "wxat" + Integer.toHexString(code.hashCode()) + wxTokens.size();
        wxTokens.put(t, code);
        return Json.obj("access_token", t, "expires_in", 7200, "openid", "wxo_" + code, "scope", "snsapi_userinfo",
                "unionid", "wxu_" + code);
    }

    private JsonElement wxUserInfo(StubServer.Req q) {
        String code = wxTokens.get(q.s("access_token"));
        if (code == null) return Json.obj("errcode", 40014, "errmsg", "invalid access_token");
        return Json.obj("openid", "wxo_" + code, "unionid", "wxu_" + code, "nickname", "微信用户" + code,
                "headimgurl", "https://wx.qlogo.example/" + code + ".png");
    }

    private JsonElement token(JsonObject u) {
        return Json.msg(Json.obj("token", store.newToken(u), "user", view(u)));
    }

    /** The user as the app reads it (UserBean), without the stand-in's own fields. */
    public static JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("login_id");
        v.remove("created_at");
        // UserBean reads unionid/openid as 0/1 flags: bound to WeChat or not.
        v.addProperty("unionid", Json.str(u, "unionid").isEmpty() ? 0 : 1);
        v.addProperty("openid", Json.str(u, "openid").isEmpty() ? 0 : 1);
        v.addProperty("diff_day", (System.currentTimeMillis() / 1000 - Json.num(u, "created_at")) / 86400);
        return v;
    }
}
