package com.Zenrezo.MuzixPuzix.util;

import kotlin.jvm.internal.Intrinsics;

import com.Zenrezo.MuzixPuzix.model.Link;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Custom deserializer for the [Link] class.
 * This class implements the [JsonDeserializer] interface to handle the deserialization
 * of JSON data into [Link] objects.
 */
public final class LinkTypeAdapter implements JsonDeserializer {

    /**
     * Deserializes a JSON element into a [Link] object.
     *
     * @param json The JSON element to deserialize.
     * @param type The Type of object to deserialize to, specified by Gson.
     * @param context The context for the deserialization process.
     * @return A [Link] object created from the JSON data, or null if the element is not a JSON object.
     */
    @Override
    public Link deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(type, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");

        Link link;
        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            // "type" has no fallback, unlike url and id.
            String type1 = jsonObject.get("type").getAsString();
            Intrinsics.checkNotNullExpressionValue(type1, "getAsString(...)");
            // A missing url becomes an empty string and a missing id becomes 0.
            String url = jsonObject.has("url") ? jsonObject.get("url").getAsString() : "";
            Intrinsics.checkNotNull(url);
            int id = jsonObject.has("id") ? jsonObject.get("id").getAsInt() : 0;
            link = new Link(type1, url, id, "");
        } else {
            link = null;
        }
        return link;
    }
}
