// Stand-in: Gson (com.google.gson.Gson 2.8.6) under the short name the app calls; hands on to it.
package c.b.b;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class e_2 {

    private final Gson gson = new Gson();

    /** toJson */
    public String a(Object src) {
        return gson.toJson(src);
    }

    /** fromJson */
    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /** fromJson */
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
