/*
 * Stand-in for Realm's Java library: fills a RealmList of plain values from JSON, for the generated
 * proxies' JSON import.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProxyUtils {
    /**
     * A missing field leaves the list as it is; null empties it.
     */
    @SuppressWarnings("unchecked")
    static <E> void setRealmListWithJsonObject(RealmList<E> realmList, JSONObject json, String fieldName) throws JSONException {
        if (!json.has(fieldName)) {
            return;
        }
        realmList.clear();
        if (json.isNull(fieldName)) {
            return;
        }
        JSONArray array = json.getJSONArray(fieldName);
        for (int i = 0; i < array.length(); i++) {
            realmList.add(array.isNull(i) ? null : (E) array.get(i));
        }
    }

    static <E> RealmList<E> createRealmListWithJsonStream(Class<E> elementClass, JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        RealmList<E> realmList = new RealmList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                realmList.add(null);
            } else {
                realmList.add(elementClass.cast(readValue(elementClass, jsonReader)));
            }
        }
        jsonReader.endArray();
        return realmList;
    }

    /**
     * Only Integer, Long, Double and Boolean elements are read as those types in this stub; any
     * other class, Float, Short and Byte among them, is read with nextString, whereas Realm reads
     * Float, Short and Byte elements as numbers.
     */
    private static Object readValue(Class<?> elementClass, JsonReader jsonReader) throws IOException {
        if (elementClass == Integer.class) {
            return jsonReader.nextInt();
        } else if (elementClass == Long.class) {
            return jsonReader.nextLong();
        } else if (elementClass == Double.class) {
            return jsonReader.nextDouble();
        } else if (elementClass == Boolean.class) {
            return jsonReader.nextBoolean();
        }
        return jsonReader.nextString();
    }
}
