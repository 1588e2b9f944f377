/*
 * Builds the runtime type List<elementClass> with TypeToken, so Gson can parse a JSON array into
 * typed elements despite generic erasure.
 */
package app.media;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Parses a JSON array into a list of the given element type.
 */
public class ListType {

    public static <T> List<T> fromJsonList(String json, Class<T> elementClass) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, elementClass).getType());
    }
}
