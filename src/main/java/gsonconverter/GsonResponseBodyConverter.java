package gsonconverter;

import retrofit.Converter;

import java.io.IOException;

import gson.Gson;
import gson.JsonIOException;
import gson.TypeAdapter;

import okhttp.ResponseBody;

import gsonstream.JsonReader;
import gsonstream.JsonToken;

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
            // Anything but whitespace after the first JSON value makes the conversion fail instead
            // of being ignored.
            JsonToken token = jsonReader.peek();
            if (token != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed whether reading succeeds or throws.
            value.close();
        }
    }
}
