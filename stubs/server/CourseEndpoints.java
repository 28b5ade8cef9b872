// Part of the stand-in backend (see StandInServer): the course tab's and the find-course screen's
// endpoints. Lists filter, sort and page for real over the seed tables of data/course.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class CourseEndpoints implements StandInServer.Area {

    @Override
    public String name() {
        return "course";
    }

    @Override
    public void register(StandInServer.Routes r) {
        // Course list: name (contains), category (the given ones and everything under them),
        // education stage, course type, sale types, tenant; sortType 2 clicks, 3 score, 4 price,
        // else newest; orderbyType 1 ascending, else descending.
        r.on("api/courseInfo/queryCourseInfoList", req -> {
            JsonObject b = req.json();
            List<String> majors = strings(b.get("majorClassId"));
            List<String> sales = strings(b.get("saleType"));
            Predicate<JsonObject> keep = c -> contains(c, "courseName", str(b, "courseName"))
                    && (majors.isEmpty() || majors.stream().anyMatch(m -> under(req.store, "courseCategories", str(c, "majorClassId"), m)))
                    && same(c, "educationStageId", str(b, "educationStageId"))
                    && same(c, "courseTypeId", str(b, "courseTypeId"))
                    && (sales.isEmpty() || sales.contains(str(c, "saleType")))
                    && (!c.has("tenantId") || same(c, "tenantId", str(b, "tenantId")));
            String sort = String.valueOf(str(b, "sortType"));
            String key = sort.equals("2") ? "clickCount" : sort.equals("3") ? "score" : sort.equals("4") ? "discountsPrice" : null;
            JsonObject page = page(req.store.table("courses"), keep, key, !"1".equals(str(b, "orderbyType")), b);
            page.addProperty("total", String.valueOf(page.get("total").getAsInt()));
            return page;
        });
        r.on("courseCenter/getMajorClassList", req -> tree(req.store.table("courseCategories"), null, "children", "majorClassName", null));
        r.on("courseCenter/getEducationStageList", req -> req.store.table("courseEducationStages"));
        r.on("courseCenter/getCourseTypeList", req -> req.store.table("courseTypes"));

        // Find-course list: tenant (code or id), label (and its sub-labels), name, freeFlag 0 free /
        // 1 paid (else both); sort 2 views, 4 score, 5 price high, 6 price low, else newest.
        r.on("res/ResOpen/getCourseList", req -> {
            JsonObject b = req.json();
            String free = str(b, "freeFlag");
            Predicate<JsonObject> keep = c -> tenant(c, b)
                    && (str(b, "majorId") == null || under(req.store, "findCourseLabels", str(c, "majorId"), str(b, "majorId")))
                    && contains(c, "resourceName", str(b, "courseName"))
                    && (!"0".equals(free) && !"1".equals(free) || "1".equals(free) == "10".equals(str(c, "rightResourceCosts")));
            String sort = String.valueOf(str(b, "sort"));
            String key = sort.equals("2") ? "viewCount" : sort.equals("4") ? "evaluateScore"
                    : sort.equals("5") || sort.equals("6") ? "rightResourcePricing" : null;
            return page(req.store.table("findCourses"), keep, key, !sort.equals("6"), b);
        });
        r.on("res/ResOpen/getLabelTreeRes", req -> {
            JsonObject b = req.json();
            JsonArray labels = new JsonArray();
            for (JsonElement e : req.store.table("findCourseLabels")) {
                if (tenant(e.getAsJsonObject(), b)) labels.add(e);
            }
            return tree(labels, null, "child", "name", null);
        });
    }

    /** the rows that pass, sorted by the numeric key (newest first when none), as one page */
    private static JsonObject page(JsonArray table, Predicate<JsonObject> keep, String key, boolean descending, JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table) {
            if (keep.test(e.getAsJsonObject())) rows.add(e.getAsJsonObject());
        }
        if (key == null) {
            java.util.Collections.reverse(rows);
        } else {
            Comparator<JsonObject> byKey = Comparator.comparingDouble(c -> number(str(c, key)));
            rows.sort(descending ? byKey.reversed() : byKey);
        }
        int size = b.has("pageSize") ? b.get("pageSize").getAsInt() : 10;
        JsonObject page = new JsonObject();
        page.add("content", Store.page(rows, b.has("pageNum") ? b.get("pageNum").getAsInt() : 1, size));
        page.addProperty("total", rows.size());
        page.addProperty("total_pages", (rows.size() + size - 1) / size);
        return page;
    }

    /** the rows under parent, each with its children under childField and its parent's name */
    private static JsonArray tree(JsonArray flat, String parent, String childField, String nameField, String parentName) {
        JsonArray level = new JsonArray();
        for (JsonElement e : flat) {
            JsonObject row = e.getAsJsonObject();
            if (!java.util.Objects.equals(str(row, "parentId"), parent)) continue;
            JsonObject node = row.deepCopy();
            node.addProperty("parentMajorClassName", parentName);
            JsonArray children = tree(flat, str(row, "id"), childField, nameField, str(row, nameField));
            if (children.size() > 0) node.add(childField, children);
            level.add(node);
        }
        return level;
    }

    /** whether category id is ancestor or is itself id */
    private static boolean under(Store store, String table, String id, String ancestor) {
        for (String at = id; at != null; at = str(store.find(table, "id", at), "parentId")) {
            if (at.equals(ancestor)) return true;
        }
        return false;
    }

    private static boolean tenant(JsonObject row, JsonObject b) {
        return str(b, "tenantCode") != null ? same(row, "tenantCode", str(b, "tenantCode")) : same(row, "tenantId", str(b, "tenantId"));
    }

    /** true when wanted is empty, else whether the row's field equals it */
    private static boolean same(JsonObject row, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(str(row, field));
    }

    private static boolean contains(JsonObject row, String field, String part) {
        String value = str(row, field);
        return part == null || part.isEmpty() || value != null && value.toLowerCase().contains(part.toLowerCase());
    }

    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) list.add(x.getAsString());
        }
        return list;
    }
}
