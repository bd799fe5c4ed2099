/*
 * A small stand-in for the bank's credit back-end, written for running and testing the app here.
 * This file: the in-memory state. Records are maps keyed by entity and ID, filled from the one
 * seed file stubs/backend/seed.json; files (uploads, signatures, generated images) are kept by
 * their path under the download prefix.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping().create();

    private final Map<String, Map<String, Map<String, Object>>> tables = new HashMap<>();
    /** Labels the server gives for codes, by field name; a string value names another field's table. */
    private final Map<String, Object> dict;
    final Map<String, byte[]> files = new HashMap<>();
    private long seq = 1000;

    @SuppressWarnings("unchecked")
    Store(String seedJson) {
        Map<String, Object> seed = GSON.fromJson(seedJson, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        Map<String, Object> d = (Map<String, Object>) seed.remove("dict");
        dict = d == null ? new HashMap<>() : d;
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            for (Object o : (List<Object>) e.getValue()) {
                Map<String, Object> rec = new LinkedHashMap<>((Map<String, Object>) o);
                if (e.getKey().equals("files")) {
                    files.put(str(rec.get("ID")), Base64.getMimeDecoder().decode(str(rec.get("BASE64"))));
                    continue;
                }
                put(e.getKey(), rec);
                if (str(rec.get("ID")).matches("\\d{1,9}")) {
                    seq = Math.max(seq, Long.parseLong(str(rec.get("ID"))));
                }
            }
        }
    }

    /** Reads the seed from the classpath, else from stubs/backend/seed.json in the project. */
    static Store load() throws IOException {
        for (String res : new String[] {"/seed.json", "/backend/seed.json"}) {
            try (InputStream in = Store.class.getResourceAsStream(res)) {
                if (in != null) {
                    return new Store(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }
        File f = projectFile("stubs/backend/seed.json");
        if (f == null) {
            throw new IOException("stubs/backend/seed.json not found");
        }
        return new Store(Files.readString(f.toPath(), StandardCharsets.UTF_8));
    }

    /** A file of the project: under the working directory, else above where these classes sit. */
    static File projectFile(String rel) {
        File f = new File(System.getProperty("user.dir"), rel);
        if (f.isFile()) {
            return f;
        }
        try {
            File dir = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (int i = 0; i < 6 && dir != null; i++, dir = dir.getParentFile()) {
                f = new File(dir, rel);
                if (f.isFile()) {
                    return f;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    static String str(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o) && !((Double) o).isInfinite()) {
            return String.valueOf(((Double) o).longValue());
        }
        return o.toString();
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    Map<String, Object> get(String entity, String id) {
        Map<String, Map<String, Object>> t = tables.get(entity);
        return t == null ? null : t.get(id);
    }

    List<Map<String, Object>> all(String entity) {
        Map<String, Map<String, Object>> t = tables.get(entity);
        return t == null ? new ArrayList<>() : new ArrayList<>(t.values());
    }

    /** Records whose fields equal the given values (pairs of field, value). */
    List<Map<String, Object>> find(String entity, String... fieldValues) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : all(entity)) {
            boolean match = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                match &= str(rec.get(fieldValues[i])).equals(fieldValues[i + 1]);
            }
            if (match) {
                out.add(rec);
            }
        }
        return out;
    }

    Map<String, Object> first(String entity, String... fieldValues) {
        List<Map<String, Object>> l = find(entity, fieldValues);
        return l.isEmpty() ? null : l.get(0);
    }

    Map<String, Object> put(String entity, Map<String, Object> rec) {
        tables.computeIfAbsent(entity, k -> new LinkedHashMap<>()).put(str(rec.get("ID")), rec);
        return rec;
    }

    /** Stores a new record under a fresh numeric ID with VERSION 1. */
    Map<String, Object> insert(String entity, Map<String, Object> rec) {
        rec.put("ID", nextId());
        rec.put("VERSION", "1");
        return put(entity, rec);
    }

    /** Copies the values into the record and raises its VERSION. */
    static Map<String, Object> update(Map<String, Object> rec, Map<String, ?> values) {
        rec.putAll(values);
        long v;
        try {
            v = Long.parseLong(str(rec.get("VERSION")));
        } catch (NumberFormatException e) {
            v = 0;
        }
        rec.put("VERSION", String.valueOf(v + 1));
        return rec;
    }

    Map<String, Object> remove(String entity, String id) {
        Map<String, Map<String, Object>> t = tables.get(entity);
        return t == null ? null : t.remove(id);
    }

    /** The server's label for a field's code, or "" when it has none. */
    @SuppressWarnings("unchecked")
    String label(String field, Object code) {
        Object t = dict.get(field);
        if (t instanceof String) {
            t = dict.get(t);
        }
        return t instanceof Map ? str(((Map<String, Object>) t).get(str(code))) : "";
    }

    boolean hasLabels(String field) {
        return dict.containsKey(field);
    }
}
