package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Stand-in for the app's backend (SmartService): small JSON helpers over Gson trees. */
final class Json {
    /** Nulls are written, so an explicit null (e.g. memberName when logged out) reaches the app. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** The text of a primitive field, the items of an array joined by ","; null if absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) return String.join(",", list(o, key));
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key) {
        return (long) dbl(o, key);
    }

    static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** An array field as strings; a "a,b" text is split; absent, null or empty gives an empty list. */
    static List<String> list(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        } else {
            for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        }
        return out;
    }

    static boolean is(JsonObject o, String key, String value) {
        return value != null && value.equals(str(o, key));
    }

    /** A new object from key/value pairs; values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Copies the named fields of from into to (the absent ones as absent). */
    static JsonObject pick(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) if (from != null && from.has(k)) to.add(k, from.get(k).deepCopy());
        return to;
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<String> strings(String... s) {
        return Arrays.asList(s);
    }

    /** bean.Page: pageNum, pageSize, totalRows, pages, size, dataList. */
    static JsonObject page(List<JsonObject> all, Req q) {
        int num = num(q), size = size(q);
        List<JsonObject> rows = slice(all, num, size);
        return obj("pageNum", num, "pageSize", size, "totalRows", all.size(), "pages", pages(all, size),
                "size", rows.size(), "dataList", array(rows));
    }

    /** bean.Pages: pageNum, pageSize, size, total, pages, isFirstPage, isLastPage, hasPreviousPage, hasNextPage, list. */
    static JsonObject pages(List<JsonObject> all, Req q) {
        int num = num(q), size = size(q), count = pages(all, size);
        List<JsonObject> rows = slice(all, num, size);
        return obj("pageNum", num, "pageSize", size, "size", rows.size(), "total", all.size(), "pages", count,
                "isFirstPage", num == 1, "isLastPage", num >= count, "hasPreviousPage", num > 1,
                "hasNextPage", num < count, "list", array(rows));
    }

    private static int num(Req q) {
        return Math.max(1, (int) num(q.body, "pageNum"));
    }

    private static int size(Req q) {
        long s = num(q.body, "pageSize");
        return s > 0 ? (int) s : 10;
    }

    private static int pages(List<JsonObject> all, int size) {
        return (all.size() + size - 1) / size;
    }

    private static List<JsonObject> slice(List<JsonObject> all, int num, int size) {
        int from = Math.min(all.size(), (num - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
