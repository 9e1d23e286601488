// Stand-in for Firebase's DataSnapshot: one node of the JSON database file.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The child nodes in the order the file holds them. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                children.add(new DataSnapshot(array.opt(i)));
            }
        } else if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                children.add(new DataSnapshot(((JSONObject) value).opt(keys.next())));
            }
        }
        return children;
    }

    /** Fills a new bean through its setters, key pSuper through setpSuper, en_Month through setEn_Month. */
    public <T> T getValue(Class<T> type) {
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            // An empty (null) node throws here, while Firebase's getValue returns null for a
            // snapshot with no data.
            JSONObject node = (JSONObject) value;
            for (Method setter : type.getMethods()) {
                String name = setter.getName();
                if (!name.startsWith("set") || name.length() < 4 || setter.getParameterCount() != 1) {
                    continue;
                }
                String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                if (node.has(key)) {
                    setter.invoke(bean, setter.getParameterTypes()[0] == String.class ? node.getString(key) : node.get(key));
                }
            }
            return bean;
        } catch (Exception e) {
            throw new RuntimeException("Can't convert " + value + " to " + type.getName(), e);
        }
    }
}
