// Stand-in for Firebase's DatabaseReference: a path in FirebaseDatabase's in-memory tree.
// getValue(), addListener(Runnable) and removeListener(Runnable) are the stand-in's own, for FirebaseRecyclerAdapter's.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    // Writes a String or a Map here; null removes what is here. Then tells the listeners.
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        String[] keys = path.split("/", -1);
        Map<String, Object> node = database.tree;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = node.get(keys[i]);
            if (!(next instanceof Map)) node.put(keys[i], next = new TreeMap<String, Object>());
            node = (Map<String, Object>) next;
        }
        String key = keys[keys.length - 1];
        // Unlike Firebase, values are kept as given: objects are not mapped to fields and nested
        // Maps are not copied.
        if (value == null) node.remove(key);
        else node.put(key, value instanceof Map ? new TreeMap<>((Map<String, Object>) value) : value);
        for (Runnable listener : new ArrayList<>(database.listeners)) listener.run();
    }

    // The String or key-ordered Map stored here, or null.
    public Object getValue() {
        Object node = database.tree;
        for (String key : path.split("/", -1)) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    // Runs the listener after each write to the database.
    public void addListener(Runnable listener) {
        database.listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        database.listeners.remove(listener);
    }
}
