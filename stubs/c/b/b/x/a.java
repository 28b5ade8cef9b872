// Stand-in: Gson's TypeToken (com.google.gson.reflect.TypeToken) under its short name: an anonymous
// subclass captures its type argument.
package c.b.b.x;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a<T> {

    protected a() {
    }

    /** getType */
    public Type b() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
