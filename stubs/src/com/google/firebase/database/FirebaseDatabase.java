// Stand-in for Firebase Realtime Database: one in-memory tree of Strings and key-ordered Maps.
// It starts empty, or with the JSON file that the system property firebase.database.json names.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    // holds the root under the key ""
    final Map<String, Object> tree = new TreeMap<>();
    final List<Runnable> listeners = new ArrayList<>();

    private FirebaseDatabase() {
        String file = System.getProperty("firebase.database.json");
        if (file == null) return;
        try {
            tree.put("", toTree(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Can't load " + file, e);
        }
    }

    private static Map<String, Object> toTree(JSONObject json) throws JSONException {
        Map<String, Object> node = new TreeMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            // Leaves become Strings here, so a number or boolean reads back as text, unlike
            // Firebase, which gives Long, Double or Boolean.
            node.put(key, value instanceof JSONObject ? toTree((JSONObject) value) : String.valueOf(value));
        }
        return node;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /**
     * Ignored: nothing is kept on disk.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
