// Part of the stand-in backend (see StandInServer): the mine area's endpoints. The profile and its
// edits (on table users, the login area's), the avatar upload (multipart; the file is kept in table
// mineFiles), account cancel, logout, the user's sites and the switch between them (mineSites,
// mineUserSites), learning statistics and the learning/finished lists of the current site
// (mineLearning), the to-C course lists (mineTocCourses), orders (mineOrders) and their WeChat pay
// request, messages (mineMessages) and certificates (mineCertificates). Paying only answers the
// prepay parameters the WeChat SDK takes: no order is ever marked paid here.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static server.LoginEndpoints.md5;
import static server.LoginEndpoints.str;

import server.StandInServer.Fail;
import server.StandInServer.Req;

public class MineEndpoints implements StandInServer.Area {

    private static final String UC = "uc/userloginandreg/";
    /** the profile fields editUserBaseInfo may change (the face check sends the last five) */
    private static final String[] EDITABLE = {"sex", "nickName", "realName", "idcard", "faceVerification",
            "birthday", "nation", "idcardAddress", "idcardPhoto"};

    @Override
    public String name() {
        return "mine";
    }

    @Override
    public void register(StandInServer.Routes r) {
        r.on(UC + "getUserInfo", req -> {
            JsonObject info = user(req).deepCopy();
            info.remove("password");
            return info;
        });
        r.on(UC + "editUserBaseInfo", req -> {
            JsonObject body = req.json();
            JsonObject user = user(req);
            if (body.has("orgCode")) {
                JsonObject org = req.store.find("orgs", "name", str(body, "orgCode"));
                if (org == null) {
                    throw new Fail(200, "该组织不存在");
                }
                user.addProperty("orgCode", str(org, "organizationId"));
                user.addProperty("tenantId", str(org, "organizationId"));
                user.addProperty("tenantName", str(org, "name"));
                user.addProperty("siteId", str(org, "siteId"));
                user.addProperty("siteName", str(org, "siteName"));
            }
            for (String field : EDITABLE) {
                if (body.has(field)) {
                    user.add(field, body.get(field));
                }
            }
            // the face check's record (the web area's) keeps whatever was sent too
            JsonObject face = WebEndpoints.faceInfo(req.store, req.userId());
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                face.add(e.getKey(), e.getValue());
            }
            return "修改成功";
        });
        r.on(UC + "updateUserNo", req -> {
            user(req).addProperty("no", str(req.json(), "no"));
            return "修改成功";
        });
        r.on(UC + "bindMobile", req -> {
            JsonObject body = req.json();
            String mobile = str(body, "mobile");
            JsonObject user = user(req);
            JsonObject owner = req.store.find("users", "mobile", mobile);
            if (owner != null && owner != user) {
                throw new Fail(1001, "该手机号已注册");
            }
            JsonObject sms = null;
            for (JsonObject row : req.store.findAll("smsCodes", "mobile", mobile)) {
                if (row.get("flag").getAsInt() == 4) {
                    sms = row;
                }
            }
            if (sms == null || !str(sms, "code").equals(str(body, "smsCode"))) {
                throw new Fail(1005, "短信验证码错误");
            }
            req.store.table("smsCodes").remove(sms);
            user.addProperty("mobile", mobile);
            return "绑定成功";
        });
        r.on(UC + "UploadImage", req -> {
            JsonObject user = user(req);
            Map<String, byte[]> parts = WebEndpoints.multipart(req);
            String timestamp = WebEndpoints.text(parts.get("timestamp"));
            if (!"mUSpF".equals(WebEndpoints.text(parts.get("productId"))) || !md5(timestamp).equals(WebEndpoints.text(parts.get("sign")))) {
                throw new Fail(1003, "签名错误");
            }
            byte[] file = parts.get("file");
            if (file == null || file.length == 0) {
                throw new Fail(1007, "请选择图片");
            }
            String path = "files/avatar/" + user.get("id").getAsString() + "_" + System.currentTimeMillis() + ".jpg";
            JsonObject row = new JsonObject();
            row.addProperty("path", path);
            row.addProperty("data", Base64.getEncoder().encodeToString(file));
            req.store.table("mineFiles").add(row);
            String url = req.url(path);
            user.addProperty("photo", url);
            return url;
        });
        r.on("uc/userInfo/batchDelete", req -> {
            String me = req.userId();
            for (JsonElement id : req.json().getAsJsonArray("ids")) {
                if (!id.getAsString().equals(me)) {
                    throw new Fail(403, "只能注销自己的账号");
                }
            }
            req.store.table("users").remove(user(req));
            req.store.revokeToken(req.header("token"));
            return "注销成功";
        });
        r.on("uc/userInfo/loginOut", req -> {
            req.userId();
            req.store.revokeToken(req.header("token"));
            return "退出成功";
        });

        r.on("home/getUserSiteList", req -> {
            JsonObject user = user(req);
            JsonArray list = new JsonArray();
            for (JsonObject own : req.store.findAll("mineUserSites", "userId", user.get("id").getAsString())) {
                JsonObject site = req.store.find("mineSites", "siteBasicsId", own.get("siteBasicsId").getAsString()).deepCopy();
                site.addProperty("currentSiteFlag", str(site, "siteId").equals(str(user, "siteId")) ? 1 : 0);
                list.add(site);
            }
            JsonObject answer = new JsonObject();
            answer.add("siteList", list);
            return answer;
        });
        r.on("home/changeSite", req -> {
            JsonObject user = user(req);
            String siteBasicsId = str(req.json(), "siteBasicsId");
            boolean own = false;
            for (JsonObject row : req.store.findAll("mineUserSites", "userId", user.get("id").getAsString())) {
                own |= row.get("siteBasicsId").getAsString().equals(siteBasicsId);
            }
            JsonObject site = req.store.find("mineSites", "siteBasicsId", siteBasicsId);
            if (!own || site == null) {
                throw new Fail(1101, "您不属于该站点");
            }
            user.addProperty("siteId", str(site, "siteId"));
            user.addProperty("siteName", str(site, "siteName"));
            user.addProperty("tenantId", str(site, "tenantId"));
            user.addProperty("tenantName", str(site, "organizationName"));
            return str(site, "tenantId");
        });

        r.on("courseCenter/getLearnStatistics", req -> {
            List<JsonObject> rows = learning(req, null);
            Set<String> days = new HashSet<>();
            int finished = 0;
            double hours = 0;
            for (JsonObject row : rows) {
                days.add(str(row, "learningDate").substring(0, 10));
                finished += row.get("finished").getAsBoolean() ? 1 : 0;
                hours += row.get("learnHours").getAsDouble();
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("learnDateTotal", days.size());
            stats.addProperty("finishCourseNum", finished);
            stats.addProperty("learningCourseNum", rows.size() - finished);
            stats.addProperty("learnTimeTotal", String.valueOf(Math.round(hours * 10) / 10.0));
            return stats;
        });
        r.on("courseCenter/listLearningCourse", req ->
                contentPage(req, learning(req, false), str(req.json(), "learnTimeSort")));
        r.on("courseCenter/listFinishCourse", req ->
                contentPage(req, learning(req, true), str(req.json(), "finishLearnTimeSort")));
        r.on("course/courseLearn/getToCMyCourse", req -> {
            String user = req.userId();
            boolean finished = num(req.json(), "flag", 0) == 1;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : req.store.findAll("mineTocCourses", "userId", user)) {
                if (row.get("finished").getAsBoolean() == finished) {
                    rows.add(row);
                }
            }
            rows.sort(byDesc("learningDate"));
            return records(req, rows);
        });

        r.on("Order/myOrder", req -> {
            int flag = num(req.json(), "payedFlag", 2);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : req.store.findAll("mineOrders", "userId", req.userId())) {
                if (flag == 2 || order.get("payedFlag").getAsInt() == flag) {
                    rows.add(order);
                }
            }
            rows.sort(byDesc("createdTime"));
            return records(req, rows);
        });
        r.on("pay/payAppOrder", req -> {
            // a to-C page pays for a service (code fwbm, name fwmc, amount fwje in yuan): a new order
            JsonObject order = str(req.json(), "fwbm").isEmpty() ? order(req, str(req.json(), "orderNo")) : serviceOrder(req);
            if (order.get("payedFlag").getAsInt() == 1) {
                throw new Fail(1201, "订单已支付");
            }
            if (!"WECHAT".equals(str(req.json(), "payType"))) {
                throw new Fail(1202, "不支持的支付方式");
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "wxstandin0000001");
            pay.addProperty("partnerid", "1900000109");
            pay.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", md5(str(pay, "appid") + str(pay, "partnerid") + str(pay, "prepayid")
                    + str(pay, "noncestr") + str(pay, "timestamp")).toUpperCase());
            return pay;
        });
        r.on("order/back/cancellationOrder", req -> {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement no : req.json().getAsJsonArray("orderNoList")) {
                orders.add(order(req, no.getAsString()));
            }
            for (JsonObject order : orders) {
                req.store.table("mineOrders").remove(order);
            }
            return "删除成功";
        });

        r.on("msg/getUserMsgTotalStatistics", req -> {
            int[] total = new int[2];
            int[] unread = new int[2];
            for (JsonObject msg : req.store.findAll("mineMessages", "userId", req.userId())) {
                int type = msg.get("type").getAsInt();
                total[type]++;
                unread[type] += msg.get("readFlag").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("totalSystemMsgCount", total[0]);
            counts.addProperty("totalPlatformMsgCount", total[1]);
            counts.addProperty("totalMsgCount", total[0] + total[1]);
            counts.addProperty("unreadSystemMsgCount", unread[0]);
            counts.addProperty("unreadPlatformMsgCount", unread[1]);
            counts.addProperty("unreadTotalMsgCount", unread[0] + unread[1]);
            return counts;
        });
        r.on("msg/listUserMessage", req -> {
            int type = num(req.json(), "type", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject msg : req.store.findAll("mineMessages", "userId", req.userId())) {
                if (msg.get("type").getAsInt() == type) {
                    rows.add(msg);
                }
            }
            return contentPage(req, rows, "DESC");
        });
        r.on("msg/getUserMsgInfo", req -> {
            String user = req.userId();
            JsonObject msg = req.store.find("mineMessages", "id", req.query("msgId"));
            if (msg == null || !str(msg, "userId").equals(user)) {
                throw new Fail(1301, "消息不存在");
            }
            msg.addProperty("readFlag", 1);
            return msg;
        });

        r.on("api/certificate/getCertificate", req -> req.store.find("mineCertificates", "userId", req.userId()));
    }

    /** the caller's row in users (401 without a valid token) */
    private static JsonObject user(Req req) {
        JsonObject user = req.store.find("users", "id", req.userId());
        if (user == null) {
            throw new Fail(401, "账号不存在");
        }
        return user;
    }

    /** the caller's learning records at the current site; finished null gives both kinds */
    private static List<JsonObject> learning(Req req, Boolean finished) {
        JsonObject user = user(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : req.store.findAll("mineLearning", "userId", user.get("id").getAsString())) {
            if (str(row, "siteId").equals(str(user, "siteId"))
                    && (finished == null || row.get("finished").getAsBoolean() == finished)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonObject serviceOrder(Req req) {
        JsonObject body = req.json();
        JsonObject order = new JsonObject();
        order.addProperty("userId", req.userId());
        order.addProperty("orderNo", "NO" + System.currentTimeMillis());
        order.addProperty("courseId", str(body, "fwbm"));
        order.addProperty("courseName", str(body, "fwmc"));
        order.addProperty("createdTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        order.addProperty("payedFlag", 0);
        order.addProperty("totalDiscountPrice", Math.round(Double.parseDouble(str(body, "fwje")) * 100));
        req.store.table("mineOrders").add(order);
        return order;
    }

    private static JsonObject order(Req req, String orderNo) {
        JsonObject order = req.store.find("mineOrders", "orderNo", orderNo);
        if (order == null || !str(order, "userId").equals(req.userId())) {
            throw new Fail(1203, "订单不存在");
        }
        return order;
    }

    /** a page as {content, total, total_pages}, newest first unless sort is ASC */
    private static JsonObject contentPage(Req req, List<JsonObject> rows, String sort) {
        String key = rows.isEmpty() || rows.get(0).has("learningDate") ? "learningDate" : "sendTime";
        rows.sort("ASC".equals(sort) ? byDesc(key).reversed() : byDesc(key));
        int size = num(req.json(), "pageSize", 10);
        JsonObject page = new JsonObject();
        page.add("content", Store.page(rows, num(req.json(), "pageNum", 1), size));
        page.addProperty("total", String.valueOf(rows.size()));
        page.addProperty("total_pages", (rows.size() + size - 1) / size);
        return page;
    }

    /** a page as {records, current, pages, size, total} */
    private static JsonObject records(Req req, List<JsonObject> rows) {
        int pageNum = num(req.json(), "pageNum", 1);
        int size = num(req.json(), "pageSize", 10);
        JsonObject page = new JsonObject();
        page.add("records", Store.page(rows, pageNum, size));
        page.addProperty("current", pageNum);
        page.addProperty("pages", (rows.size() + size - 1) / size);
        page.addProperty("size", size);
        page.addProperty("total", rows.size());
        return page;
    }

    private static Comparator<JsonObject> byDesc(String field) {
        return Comparator.comparing((JsonObject o) -> str(o, field)).reversed();
    }

    private static int num(JsonObject o, String field, int otherwise) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : otherwise;
    }
}
