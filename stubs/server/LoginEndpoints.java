// Part of the stand-in backend (see StandInServer): the login area's endpoints. Users (table
// users), password and SMS-code login, the image captcha, register, forget/change password, the
// WeChat union-id login and phone bind, the organisation check and info completion, and the user
// info the app fetches after a login. An SMS code is not sent anywhere: the server keeps it in
// table smsCodes {mobile, flag, code} (flag 1 register, 2 forget password, 3 login, 4 bind), and an
// image captcha in table imageCodes {key, code}, so a test can read them. The WeChat open API's two
// calls (sns/...) stand in for WeChat's servers: an authorization code in table wxCodes names the
// union id it was issued for.
package server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

import server.StandInServer.Fail;
import server.StandInServer.Req;

public class LoginEndpoints implements StandInServer.Area {

    private static final String BASE = "uc/userloginandreg/";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public String name() {
        return "login";
    }

    @Override
    public void register(StandInServer.Routes r) {
        r.on(BASE + "getCurrentTime", req -> {
            JsonObject time = new JsonObject();
            time.addProperty("currentTime", String.valueOf(System.currentTimeMillis()));
            return time;
        });
        r.on(BASE + "graphValidateCode", req -> {
            String key = UUID.randomUUID().toString();
            String code = randomCode("ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
            JsonObject row = new JsonObject();
            row.addProperty("key", key);
            row.addProperty("code", code);
            req.store.table("imageCodes").add(row);
            JsonObject answer = new JsonObject();
            answer.addProperty("key", key);
            answer.addProperty("image", "data:image/gif;base64," + Base64.getEncoder().encodeToString(gif(code)));
            return answer;
        });
        r.on(BASE + "sendMobileCode", req -> {
            JsonObject body = req.json();
            String mobile = str(body, "mobile");
            int flag = body.has("operationFlag") ? body.get("operationFlag").getAsInt() : 0;
            if (!"mUSpF".equals(str(body, "productId")) || !md5(str(body, "timestamp")).equals(str(body, "sign"))) {
                throw new Fail(1003, "签名错误");
            }
            if (!mobile.matches("1\\d{10}")) {
                throw new Fail(1004, "手机号格式不正确");
            }
            JsonObject user = req.store.find("users", "mobile", mobile);
            if (flag == 1 && user != null) {
                throw new Fail(1001, "该手机号已注册");
            }
            if ((flag == 2 || flag == 3) && user == null) {
                throw new Fail(1002, "该手机号未注册");
            }
            req.store.table("smsCodes").remove(smsRow(req, mobile, flag));
            JsonObject row = new JsonObject();
            row.addProperty("mobile", mobile);
            row.addProperty("flag", flag);
            row.addProperty("code", randomCode("0123456789"));
            req.store.table("smsCodes").add(row);
            return "发送成功";
        });
        r.on(BASE + "checkMobileCode", req -> {
            JsonObject body = req.json();
            checkSms(req, str(body, "mobile"), 3, str(body, "captcha"));
            return "验证成功";
        });
        r.on(BASE + "loginByAccount", req -> {
            JsonObject body = req.json();
            String name = str(body, "loginName");
            JsonObject user = req.store.find("users", "loginName", name);
            if (user == null) {
                user = req.store.find("users", "mobile", name);
            }
            if (user == null || !str(user, "password").equals(str(body, "pwd"))) {
                throw new Fail(10001, "账号或密码错误");
            }
            return login(req, user);
        });
        r.on(BASE + "loginByMobileCaptcha", req -> {
            JsonObject body = req.json();
            String mobile = verified(req, body, 3, "captcha");
            JsonObject user = registered(req, mobile);
            return login(req, user);
        });
        r.on(BASE + "mobileRegister", req -> {
            JsonObject body = req.json();
            String mobile = verified(req, body, 1, "smsCode");
            if (req.store.find("users", "mobile", mobile) != null) {
                throw new Fail(1001, "该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("loginName", mobile);
            user.addProperty("mobile", mobile);
            user.addProperty("password", str(body, "password"));
            user.addProperty("nickName", mobile);
            return login(req, req.store.insert("users", user));
        });
        r.on(BASE + "forgetPassword", req -> {
            JsonObject body = req.json();
            String mobile = verified(req, body, 2, "captcha");
            JsonObject user = registered(req, mobile);
            user.addProperty("password", str(body, "password"));
            return "修改成功";
        });
        r.on(BASE + "changePassword", req -> {
            JsonObject user = req.store.find("users", "id", req.userId());
            JsonObject body = req.json();
            if (!str(user, "password").equals(str(body, "oldPassword"))) {
                throw new Fail(10002, "原密码错误");
            }
            if (!str(body, "newPassword").equals(str(body, "repeatPassword"))) {
                throw new Fail(10003, "两次输入的密码不一致");
            }
            user.addProperty("password", str(body, "newPassword"));
            user.addProperty("passwordStrength", 0);
            return "修改成功";
        });
        r.on(BASE + "wxLogin", req -> {
            String unionId = str(req.json(), "unionId");
            JsonObject user = unionId.isEmpty() ? null : req.store.find("users", "unionId", unionId);
            if (user == null) {
                throw new Fail(48001, "该微信未绑定手机号");
            }
            return login(req, user);
        });
        r.on(BASE + "wxBind", req -> {
            JsonObject body = req.json();
            String mobile = str(body, "mobile");
            String unionId = str(body, "unionId");
            checkImageCode(req, str(body, "key"), str(body, "code"));
            checkSms(req, mobile, 4, str(body, "smsCode"));
            if (unionId.isEmpty()) {
                throw new Fail(48002, "微信授权已失效，请重新授权");
            }
            JsonObject user = req.store.find("users", "mobile", mobile);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("loginName", mobile);
                user.addProperty("mobile", mobile);
                user.addProperty("password", str(body, "pwd"));
                user.addProperty("nickName", mobile);
                req.store.insert("users", user);
            } else if (!str(user, "password").equals(str(body, "pwd"))) {
                throw new Fail(10001, "账号或密码错误");
            }
            user.addProperty("unionId", unionId);
            return login(req, user);
        });
        r.on(BASE + "perfectUserInfo", req -> {
            JsonObject user = req.store.find("users", "id", req.userId());
            JsonObject body = req.json();
            JsonObject org = org(req, str(body, "orgCode"));
            if (org == null) {
                throw new Fail(200, "该组织不存在，请确认后重试");
            }
            user.addProperty("realName", str(body, "name"));
            user.addProperty("orgCode", str(org, "organizationId"));
            user.addProperty("tenantId", str(org, "organizationId"));
            user.addProperty("tenantName", str(org, "name"));
            user.addProperty("siteId", str(org, "siteId"));
            user.addProperty("siteName", str(org, "siteName"));
            return "提交成功";
        });
        r.on("site/siteBasics/getSiteByOrgCodeOrName", req -> {
            JsonObject org = org(req, str(req.json(), "name"));
            JsonObject answer = new JsonObject();
            answer.addProperty("isExist", org != null);
            if (org != null) {
                for (String field : new String[]{"organizationId", "siteId", "siteName", "sitePath"}) {
                    answer.addProperty(field, str(org, field));
                }
            }
            return answer;
        });
        r.on("home/getUserInfoAndPower", req -> {
            JsonObject user = req.store.find("users", "id", req.userId());
            JsonObject info = new JsonObject();
            for (String field : new String[]{"siteId", "siteName", "tenantId", "loginName", "nickName", "realName",
                    "email", "mobile", "photo", "userRole"}) {
                info.addProperty(field, str(user, field));
            }
            info.addProperty("sex", str(user, "sex"));
            info.addProperty("isLivePower", user.has("isLivePower") ? user.get("isLivePower").getAsInt() : 0);
            return info;
        });
        r.bare("sns/oauth2/access_token", req -> {
            JsonObject grant = req.store.find("wxCodes", "code", req.query("code"));
            if (grant == null || grant.has("used")) {
                JsonObject error = new JsonObject();
                error.addProperty("errcode", 40029);
                error.addProperty("errmsg", "invalid code");
                return error;
            }
            grant.addProperty("used", true);
            String token = req.store.issueToken("wx:" + str(grant, "unionid"));
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", token);
            answer.addProperty("expires_in", 7200);
            answer.addProperty("openid", str(grant, "openid"));
            answer.addProperty("scope", "snsapi_userinfo");
            return answer;
        });
        r.bare("sns/userinfo", req -> {
            String owner = req.store.userOf(req.query("access_token"));
            if (owner == null || !owner.startsWith("wx:")) {
                JsonObject error = new JsonObject();
                error.addProperty("errcode", 40001);
                error.addProperty("errmsg", "invalid access_token");
                return error;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("openid", req.query("openid"));
            answer.addProperty("unionid", owner.substring(3));
            return answer;
        });
    }

    /** a new token for the user and the login answer the app caches */
    private static JsonObject login(Req req, JsonObject user) {
        String token = req.store.issueToken(str(user, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("userId", str(user, "id"));
        data.addProperty("loginName", str(user, "loginName"));
        data.addProperty("phone", str(user, "mobile"));
        data.addProperty("realName", str(user, "realName"));
        data.addProperty("tenantId", str(user, "tenantId"));
        data.addProperty("photo", str(user, "photo"));
        data.addProperty("gender", str(user, "sex"));
        data.addProperty("verifyFlag", user.has("verifyFlag") ? user.get("verifyFlag").getAsInt() : 0);
        data.addProperty("passwordStrength", user.has("passwordStrength") ? user.get("passwordStrength").getAsInt() : 0);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.addProperty("toCToken", token);
        answer.addProperty("toCTenantId", str(user, "tenantId"));
        answer.addProperty("genTime", String.valueOf(System.currentTimeMillis()));
        answer.add("data", data);
        return answer;
    }

    private static JsonObject org(Req req, String nameOrCode) {
        JsonObject org = req.store.find("orgs", "name", nameOrCode);
        return org != null ? org : req.store.find("orgs", "organizationId", nameOrCode);
    }

    /** the mobile of a request whose image captcha and SMS code (under smsField) both match */
    private static String verified(Req req, JsonObject body, int flag, String smsField) {
        String mobile = str(body, "mobile");
        checkImageCode(req, str(body, "key"), str(body, "code"));
        checkSms(req, mobile, flag, str(body, smsField));
        return mobile;
    }

    private static JsonObject registered(Req req, String mobile) {
        JsonObject user = req.store.find("users", "mobile", mobile);
        if (user == null) {
            throw new Fail(1002, "该手机号未注册");
        }
        return user;
    }

    private static JsonObject smsRow(Req req, String mobile, int flag) {
        for (JsonObject row : req.store.findAll("smsCodes", "mobile", mobile)) {
            if (row.get("flag").getAsInt() == flag) {
                return row;
            }
        }
        return null;
    }

    /** the SMS code last sent to the mobile for the flow; used up when it matches */
    private static void checkSms(Req req, String mobile, int flag, String code) {
        JsonObject row = smsRow(req, mobile, flag);
        if (row == null || !str(row, "code").equals(code)) {
            throw new Fail(1005, "短信验证码错误");
        }
        req.store.table("smsCodes").remove(row);
    }

    /** the image captcha under the key, case aside; used up when it matches */
    private static void checkImageCode(Req req, String key, String code) {
        JsonObject row = req.store.find("imageCodes", "key", key);
        if (row == null || !str(row, "code").equalsIgnoreCase(code)) {
            throw new Fail(1006, "图形验证码错误");
        }
        req.store.table("imageCodes").remove(row);
    }

    static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static String randomCode(String alphabet) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return code.toString();
    }

    static String md5(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** the captcha drawn as a small GIF */
    private static byte[] gif(String code) throws IOException {
        BufferedImage image = new BufferedImage(100, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 36);
        g.setColor(new Color(0x1E6FE8));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
        g.drawString(code, 10, 25);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "gif", out);
        return out.toByteArray();
    }
}
