// Part of the stand-in backend (see StandInServer): the start and home tab's endpoints (site info,
// banners, news and its type dictionary, selected and recommended courses, my courses) and the
// APK files the version check points at. Data: data/home.json (app versions: data/core.json;
// recommended courses come from the course list, data/course.json, course type "7").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HomeEndpoints implements StandInServer.Area {

    @Override
    public String name() {
        return "home";
    }

    @Override
    public void register(StandInServer.Routes r) {
        // A site by id (its number or its site id), else by sitePath.
        r.on("site/siteBasics/querySiteBasics", req -> {
            String id = str(req.json(), "id");
            String path = str(req.json(), "sitePath");
            for (JsonElement e : req.store.table("homeSiteBasics")) {
                JsonObject site = e.getAsJsonObject();
                boolean byId = id != null && !id.isEmpty() && (id.equals(str(site, "id")) || id.equals(str(site, "siteId")));
                boolean byPath = (id == null || id.isEmpty()) && path != null && path.equals(str(site, "sitePath"));
                if (byId || byPath) return site;
            }
            throw new StandInServer.Fail(1, "站点不存在");
        });
        // Banners of the type for the site; without a site, the platform's own.
        r.on("home/getBannerList", req -> {
            String siteId = siteCode(req.store, str(req.json(), "siteId"));
            String type = str(req.json(), "type");
            JsonArray list = new JsonArray();
            for (JsonElement e : req.store.table("homeBanners")) {
                JsonObject b = e.getAsJsonObject();
                if (siteId.equals(str(b, "siteId")) && (type == null || type.equals(str(b, "type")))) {
                    list.add(b);
                }
            }
            return list;
        });
        // News: types (dataDictionaryDetailIds), searchKey in the title; sortType 1 newest,
        // 2 most read, else the editors' order; one page of pageSize.
        r.on("news/getHomeNewsListNew", req -> {
            JsonObject b = req.json();
            List<String> types = new ArrayList<>();
            if (b.has("dataDictionaryDetailIds") && b.get("dataDictionaryDetailIds").isJsonArray()) {
                for (JsonElement t : b.getAsJsonArray("dataDictionaryDetailIds")) types.add(t.getAsString());
            }
            String key = str(b, "searchKey");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : req.store.table("homeNews")) {
                JsonObject n = e.getAsJsonObject();
                if ((types.isEmpty() || types.contains(str(n, "dataDictionaryDetailId")))
                        && (key == null || str(n, "title").contains(key))) {
                    rows.add(n);
                }
            }
            String sort = String.valueOf(str(b, "sortType"));
            if (sort.equals("1")) {
                rows.sort(Comparator.comparing((JsonObject n) -> str(n, "updatedTime")).reversed());
            } else if (sort.equals("2")) {
                rows.sort(Comparator.comparingInt((JsonObject n) -> n.get("clickCount").getAsInt()).reversed());
            } else {
                rows.sort(Comparator.comparingInt(n -> n.get("sort").getAsInt()));
            }
            int size = b.has("pageSize") ? b.get("pageSize").getAsInt() : 10;
            int pageNum = b.has("pageNum") ? b.get("pageNum").getAsInt() : 1;
            JsonObject page = new JsonObject();
            page.add("records", Store.page(rows, pageNum, size));
            page.addProperty("total", rows.size());
            page.addProperty("current", pageNum);
            page.addProperty("size", size);
            return page;
        });
        r.on("dictionary/dataDictionaryDetail/getList", req ->
                req.store.findAll("dictionaries", "dictionaryCode", String.valueOf(req.query("dictionaryCode"))));
        // The selected courses, one page at a time.
        r.on("home/getSelectedCourseList", req -> {
            JsonObject b = req.json();
            JsonArray courses = req.store.table("homeSelectedCourses");
            int size = b.has("pageSize") ? b.get("pageSize").getAsInt() : 4;
            int pageNum = b.has("pageNum") ? b.get("pageNum").getAsInt() : 1;
            JsonObject answer = req.store.table("homeSelected").get(0).getAsJsonObject().deepCopy();
            answer.add("courseList", Store.page(courses, pageNum, size));
            answer.addProperty("pageNum", pageNum);
            answer.addProperty("pageSize", size);
            answer.addProperty("total", courses.size());
            answer.addProperty("pages", (courses.size() + size - 1) / size);
            return answer;
        });
        r.on("home/getMajorRecommendList", req -> req.store.table("homeRecommend").get(0));
        r.on("home/getMyCourse", req -> req.store.findAll("homeMyCourses", "userId", req.userId()));
        for (String apk : new String[]{"files/gtaskillc-1.0.0.apk", "files/gtaskillc-1.0.1.apk"}) {
            r.file(apk, req -> apk(apk));
        }
    }

    /** an APK-sized file whose bytes follow from its name */
    private static byte[] apk(String name) {
        byte[] bytes = new byte[256 * 1024];
        new java.util.Random(name.hashCode()).nextBytes(bytes);
        return bytes;
    }

    /** the site code for a site's number or code (a switched site is sent by number) */
    private static String siteCode(Store store, String id) {
        for (JsonElement e : store.table("homeSiteBasics")) {
            if (id != null && !id.isEmpty() && id.equals(str(e.getAsJsonObject(), "id"))) return str(e.getAsJsonObject(), "siteId");
        }
        return id == null ? "" : id;
    }

    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }
}
