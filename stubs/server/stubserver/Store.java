// Backend stand-in for tests and the start; not the real server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * In-memory data: tables of JSON objects seeded from seed.json (every top-level array is a
 * table), SMS codes, tokens and uploaded files. All methods lock the store; the server runs
 * each request under the same lock.
 */
public final class Store {
    /** An uploaded file kept in memory. */
    public static final class StoredFile {
        public final int id;
        public final String name;
        public final String contentType;
        public final byte[] bytes;
        /** Phone of the uploading user, or null. */
        public final String owner;

        StoredFile(int id, String name, String contentType, byte[] bytes, String owner) {
            this.id = id;
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
            this.owner = owner;
        }
    }

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Random random = new SecureRandom();
    private int fileSeq;

    /**
     * Loads the seed from the system property "stub.seed", else stubs/server/seed.json under
     * the working directory, else the class path resource /seed.json; empty when none is found.
     */
    public static Store load() {
        String prop = System.getProperty("stub.seed");
        File f = new File(prop != null ? prop : "stubs/server/seed.json");
        try {
            if (f.isFile()) {
                try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                    return new Store(new JsonParser().parse(r));
                }
            }
            if (prop != null) throw new IllegalStateException("Seed file not found: " + f.getAbsolutePath());
            InputStream in = Store.class.getResourceAsStream("/seed.json");
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new Store(new JsonParser().parse(r));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed: " + e, e);
        }
        System.out.println("No seed.json found; starting with empty data");
        return new Store(new JsonObject());
    }

    public Store(JsonElement seed) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
    }

    /** A table's rows (live list; created empty when missing). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row of a table whose field equals value (compared as strings), or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : table(table)) {
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) return row;
        }
        return null;
    }

    /** One more than the largest id of a table; ids that are not whole numbers take no part. */
    public synchronized long nextId(String table) {
        return nextId(table, "id");
    }

    /** One more than the largest value of the field in a table; values that are not whole numbers take no part. */
    public synchronized long nextId(String table, String field) {
        long max = 0;
        for (JsonObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(QueryHandlers.text(row.get(field)).trim()));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers take no part
            }
        }
        return max + 1;
    }

    // ---- accounts, SMS codes, tokens ----

    /** The account with this phone: {phone, password (MD5 hex as sent), name, memberId}, or null. */
    public synchronized JsonObject account(String phone) {
        return find("accounts", "phone", phone);
    }

    /** The stored password hash of an account, or null. */
    public synchronized String passwordHash(String phone) {
        JsonObject a = account(phone);
        return a == null ? null : a.get("password").getAsString();
    }

    /** Generates and keeps a 6-digit code for a phone, and prints it. */
    public synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code sent to a phone and not yet used, or null. */
    public synchronized String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True when code is the one sent to phone; the code is then used up. */
    public synchronized boolean useCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }

    /** Issues a fresh random token for a phone. */
    public synchronized String issueToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    public synchronized String phoneForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The account of the request's token (Authorization: Bearer, else "token" field), or null. */
    public synchronized JsonObject userFor(Req req) {
        String phone = phoneForToken(req.token());
        return phone == null ? null : account(phone);
    }

    // ---- files ----

    /** Keeps an uploaded file; it is served under /files/<name>, the name being "<id>-<original>". */
    public synchronized StoredFile saveFile(String original, String contentType, byte[] bytes, String owner) {
        int id = ++fileSeq;
        String base = original == null ? "file" : original.replaceAll("[^A-Za-z0-9._-]", "_");
        StoredFile f = new StoredFile(id, id + "-" + base, contentType, bytes, owner);
        files.put(f.name, f);
        return f;
    }

    public synchronized StoredFile file(String name) {
        return files.get(name);
    }

    /** All uploaded files by name, in upload order (a copy). */
    public synchronized Map<String, StoredFile> files() {
        return new LinkedHashMap<>(files);
    }
}
