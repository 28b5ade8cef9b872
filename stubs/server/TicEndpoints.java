// Part of the stand-in backend (see StandInServer): the live-class service (gliveapi/...): the
// tenant check that admits a user to live teaching, lives by state, categories, creating a live,
// its status and the anchor's broadcast spans, watch records, recordings, statistics. Users are
// named by the ids the app sends in the bodies; seed data in server/data/tic.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class TicEndpoints implements StandInServer.Area {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    @Override
    public String name() {
        return "tic";
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int num(JsonObject o, String k) {
        String s = str(o, k);
        return s.matches("-?\\d+") ? Integer.parseInt(s) : 0;
    }

    private static Date time(String s) {
        for (String f : new String[]{TIME, "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(f, Locale.CHINA).parse(s);
            } catch (ParseException ignored) {
                // next format
            }
        }
        throw new StandInServer.Fail(1, "时间格式不正确");
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
    }

    private static JsonObject live(StandInServer.Req req, Object id) {
        JsonObject live = req.store.find("ticLives", "id", id);
        if (live == null) throw new StandInServer.Fail(1, "直播不存在");
        return live;
    }

    private static JsonObject page(List<JsonObject> rows, JsonObject body, String listName) {
        int size = Math.max(1, num(body, "pageSize"));
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonObject page = new JsonObject();
        page.add(listName, Store.page(all, Math.max(1, num(body, "pageNum")), size));
        page.addProperty("total", rows.size());
        page.addProperty("total_pages", (rows.size() + size - 1) / size);
        return page;
    }

    /** watch rows of a live, one per student when merged: earliest start, seconds summed */
    private static List<JsonObject> watches(StandInServer.Req req, String table, int liveId, boolean merged,
                                            List<String> tenants) {
        Map<String, JsonObject> byStudent = new LinkedHashMap<>();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : req.store.findAll(table, "liveId", liveId)) {
            if (tenants != null && !tenants.contains(str(w, "tenantId"))) continue;
            JsonObject row = w.deepCopy();
            JsonObject seen = merged ? byStudent.get(str(w, "realName")) : null;
            if (seen == null) {
                byStudent.put(str(w, "realName"), row);
                rows.add(row);
            } else {
                seen.addProperty("duration", num(seen, "duration") + num(w, "duration"));
                if (str(w, "startTime").compareTo(str(seen, "startTime")) < 0) seen.add("startTime", w.get("startTime"));
            }
        }
        return rows;
    }

    private static JsonObject watchPage(StandInServer.Req req, boolean merged) {
        JsonObject body = req.json();
        List<String> tenants = new ArrayList<>();
        if (body.has("tenantId")) body.getAsJsonArray("tenantId").forEach(t -> tenants.add(t.getAsString()));
        List<JsonObject> rows = watches(req, "ticWatchLive", num(body, "liveId"), false, tenants);
        if (merged) {
            rows.addAll(watches(req, "ticWatchRecord", num(body, "liveId"), false, tenants));
            Map<String, JsonObject> one = new LinkedHashMap<>();
            for (JsonObject r : rows) {
                JsonObject seen = one.get(str(r, "realName"));
                if (seen == null) one.put(str(r, "realName"), r);
                else seen.addProperty("duration", num(seen, "duration") + num(r, "duration"));
            }
            rows = new ArrayList<>(one.values());
        }
        for (JsonObject r : rows) r.addProperty("totalTime", str(r, "duration"));
        return page(rows, body, "records");
    }

    @Override
    public void register(StandInServer.Routes r) {
        // Admits a user with live power whose tenant is known; keeps the profile and issues a
        // fresh signature for the IM login.
        r.on("gliveapi/user/checkTenant", req -> {
            JsonObject body = req.json();
            if (num(body, "isLivePower") != 1) throw new StandInServer.Fail(1, "没有直播权限");
            if (req.store.find("ticTenants", "tenantId", str(body, "tenantId")) == null) {
                throw new StandInServer.Fail(1, "租户不存在");
            }
            JsonObject user = req.store.find("ticUsers", "appUserId", str(body, "userId"));
            if (user == null) {
                user = new JsonObject();
                user.addProperty("appUserId", str(body, "userId"));
                req.store.insert("ticUsers", user);
            }
            for (String k : new String[]{"loginName", "nickName", "photo", "realName", "mobile", "sex", "tenantId"}) {
                user.addProperty(k, str(body, k));
            }
            user.addProperty("userSig", UUID.randomUUID().toString());
            JsonObject bean = user.deepCopy();
            bean.add("userId", user.get("id"));
            return bean;
        });
        // A user's lives, newest first; notStarted / finished / playback = 1 keep one state.
        r.on("gliveapi/liveInformation/queryLiveInformationList", req -> {
            JsonObject body = req.json();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject live : req.store.findAll("ticLives", "createUserId", num(body, "userId"))) {
                int status = num(live, "status");
                if (num(body, "notStarted") == 1 && status != 1) continue;
                if (num(body, "finished") == 1 && status != 2) continue;
                if (num(body, "playback") == 1 && (status != 2 || num(live, "isPlayback") != 1)) continue;
                if (!str(body, "tenantId").equals(str(live, "tenantId"))) continue;
                rows.add(0, live);
            }
            return page(rows, body, "content");
        });
        r.on("gliveapi/liveClass/pageListByParent", req -> page(
                toList(req.store.table("ticCategories")), req.json(), "records"));
        r.on("gliveapi/liveInformation/app/add", req -> {
            JsonObject body = req.json();
            String name = str(body, "liveName").trim();
            if (name.isEmpty() || name.length() > 20) throw new StandInServer.Fail(1, "直播标题须为1到20个字");
            if (req.store.find("ticUsers", "id", num(body, "createUserId")) == null) {
                throw new StandInServer.Fail(1, "用户未通过直播校验");
            }
            Date start = time(str(body, "liveStartTime"));
            Date end = time(str(body, "liveEndTime"));
            if (!end.after(start)) throw new StandInServer.Fail(1, "结束时间须晚于开始时间");
            JsonObject live = body.deepCopy();
            live.addProperty("liveName", name);
            live.addProperty("id", req.store.nextId("ticLives"));
            live.addProperty("roomId", String.valueOf(700000 + live.get("id").getAsInt()));
            live.addProperty("status", 1);
            live.addProperty("createTime", str(body, "liveStartTime"));
            live.addProperty("liveTimeLong", String.valueOf((end.getTime() - start.getTime()) / 60000));
            live.addProperty("actualLiveTimeLong", "0");
            live.addProperty("livePictureUrl", "");
            return req.store.insert("ticLives", live);
        });
        r.on("gliveapi/liveInformation/liveStatus", req -> {
            int status = num(req.json(), "status");
            if (status != 1 && status != 2) throw new StandInServer.Fail(1, "状态不正确");
            live(req, num(req.json(), "id")).addProperty("status", status);
            return "";
        });
        // type 1 opens a broadcast span, type 2 closes the open one and adds it to the live's time.
        r.on("gliveapi/liveRecord/addAnchorDetail", req -> {
            JsonObject body = req.json();
            JsonObject live = live(req, num(body, "liveId"));
            JsonObject open = null;
            for (JsonObject span : req.store.findAll("ticAnchorDetails", "liveId", num(body, "liveId"))) {
                if (span.get("open").getAsBoolean()) open = span;
            }
            if (num(body, "type") == 1 && open == null) {
                JsonObject span = new JsonObject();
                span.addProperty("liveId", num(body, "liveId"));
                span.addProperty("anchorName", str(body, "anchorName"));
                span.addProperty("realityStartTime", now());
                span.addProperty("duration", 0);
                span.addProperty("open", true);
                req.store.insert("ticAnchorDetails", span);
            } else if (num(body, "type") == 2 && open != null) {
                long secs = (System.currentTimeMillis() - time(str(open, "realityStartTime")).getTime()) / 1000;
                open.addProperty("duration", secs);
                open.addProperty("open", false);
                live.addProperty("actualLiveTimeLong", String.valueOf(num(live, "actualLiveTimeLong") + secs / 60));
            }
            return "";
        });
        r.on("gliveapi/liveRecord/listAnchorDetail", req -> req.store.findAll("ticAnchorDetails", "liveId", num(req.json(), "id")));
        r.on("gliveapi/liveWatchDetail/getLiveStatisticsReport", req -> {
            int id = num(req.json(), "id");
            live(req, id);
            List<String> live = new ArrayList<>(), record = new ArrayList<>(), all = new ArrayList<>();
            for (JsonObject w : req.store.findAll("ticWatchLive", "liveId", id)) add(live, all, str(w, "realName"));
            for (JsonObject w : req.store.findAll("ticWatchRecord", "liveId", id)) add(record, all, str(w, "realName"));
            long secs = 0;
            for (JsonObject span : req.store.findAll("ticAnchorDetails", "liveId", id)) secs += num(span, "duration");
            JsonObject count = new JsonObject();
            count.addProperty("watchLiveNumber", live.size());
            count.addProperty("watchRecordNumber", record.size());
            count.addProperty("watchTotalNumber", all.size());
            count.addProperty("totalTime", String.valueOf(secs));
            return count;
        });
        r.on("gliveapi/liveWatchDetail/getPageList", req -> watchPage(req, false));
        r.on("gliveapi/liveWatchDetail/getTotalPageList", req -> watchPage(req, true));
        r.on("gliveapi/liveRecord/listRecordDetail", req -> watches(req, "ticWatchRecord",
                num(req.json(), "liveId"), req.json().has("becomeOne") && req.json().get("becomeOne").getAsBoolean(), null));
        // Recordings are kept under the room they were made in; the app sends that as liveId.
        r.on("gliveapi/liveRecord/playbackRecordLive", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : req.store.findAll("ticRecords", "roomId", str(req.json(), "liveId"))) {
                JsonObject row = rec.deepCopy();
                row.addProperty("recordUrl", req.url(str(rec, "recordUrl")));
                rows.add(row);
            }
            return page(rows, req.json(), "content");
        });
        r.on("gliveapi/liveRecord/updateRecordLive", req -> {
            String name = str(req.json(), "recordName").trim();
            if (name.isEmpty() || name.length() > 20) throw new StandInServer.Fail(1, "名称须为1到20个字");
            record(req).addProperty("recordName", name);
            return "";
        });
        r.on("gliveapi/liveRecord/deleteRecordLive", req -> {
            req.store.table("ticRecords").remove(record(req));
            return "";
        });
    }

    private static JsonObject record(StandInServer.Req req) {
        JsonObject rec = req.store.find("ticRecords", "id", str(req.json(), "id"));
        if (rec == null) throw new StandInServer.Fail(1, "回放不存在");
        return rec;
    }

    private static void add(List<String> one, List<String> all, String name) {
        if (!one.contains(name)) one.add(name);
        if (!all.contains(name)) all.add(name);
    }

    private static List<JsonObject> toList(JsonArray array) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array) rows.add(e.getAsJsonObject());
        return rows;
    }
}
