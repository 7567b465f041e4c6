/*
 * Thin wrappers around Gson that convert JSON strings to objects and back, each with a new default
 * Gson. createObjectCollection takes a reflective Type so generic collections keep their element
 * type.
 */
package dalvilin.sportsdata.utilities;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JSONObjectCreator {

    public static <T> T createObject(String json, Class<T> theClass){
        Gson gson = new Gson();
        return gson.fromJson(json, theClass);
    }

    public static <T> T createObjectCollection(String json, Type type){
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    public static <T> String createJson(T object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }
}
