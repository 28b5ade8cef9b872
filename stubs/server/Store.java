// Part of the stand-in backend (see StandInServer): the in-memory store, seeded from
// server/data/<area>.json, and the login tokens.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    private final List<String> areas;
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    Store(List<String> areas) {
        this.areas = areas;
        reset();
    }

    /** Back to the seed data, with no tokens issued. */
    public synchronized void reset() {
        tables.clear();
        tokens.clear();
        for (String area : areas) {
            InputStream in = Store.class.getResourceAsStream("data/" + area + ".json");
            if (in == null) {
                continue;
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    tables.put(e.getKey(), e.getValue().getAsJsonArray());
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** the named table (created empty if absent); changes stay until reset */
    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** the first row whose field equals value (compared as strings), or null */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull()
                    && row.get(field).getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** the rows whose field equals value (compared as strings) */
    public synchronized List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull()
                    && row.get(field).getAsString().equals(String.valueOf(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** one more than the largest numeric "id" in the table */
    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) {
            JsonElement id = e.getAsJsonObject().get("id");
            if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
                max = Math.max(max, id.getAsInt());
            }
        }
        return max + 1;
    }

    /** adds the row, giving it the next "id" when it has none */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId(table));
        }
        table(table).add(row);
        return row;
    }

    /** page pageNo (from 1) of pageSize rows */
    public static JsonArray page(Iterable<? extends JsonElement> rows, int pageNo, int pageSize) {
        JsonArray page = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        int i = 0;
        for (JsonElement row : rows) {
            if (i >= from && i < from + pageSize) {
                page.add(row);
            }
            i++;
        }
        return page;
    }

    /** a new token for the user */
    public synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** the user the token was issued to, or null */
    public synchronized String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }
}
