package dalvilin.stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON object of the data set: keys are the app's model field names. */
final class J extends LinkedHashMap<String, Object> {
    J() {
    }

    J(Map<String, Object> from) {
        super(from);
    }

    static J o(Object... keyValues) {
        J j = new J();
        for (int k = 0; k < keyValues.length; k += 2)
            j.put((String) keyValues[k], keyValues[k + 1]);
        return j;
    }

    J with(Object... keyValues) {
        for (int k = 0; k < keyValues.length; k += 2)
            put((String) keyValues[k], keyValues[k + 1]);
        return this;
    }

    J copy() {
        return new J(this);
    }

    int i(String key) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    String s(String key) {
        Object v = get(key);
        return v == null ? null : String.valueOf(v);
    }

    /** Keeps only the keys given, e.g. a player's team without its standings fields. */
    J only(String... keys) {
        J j = new J();
        for (String key : keys)
            if (containsKey(key))
                j.put(key, get(key));
        return j;
    }
}
