/*
 * Reads exactly one JSON value from a response body with the given TypeAdapter, and closes the
 * body whether parsing succeeds or throws.
 */
package gsonconverter;

import retrofit2.Converter;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Trailing content after the first value makes the conversion fail here instead of
            // being silently dropped.
            JsonToken token = jsonReader.peek();
            if (token != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
