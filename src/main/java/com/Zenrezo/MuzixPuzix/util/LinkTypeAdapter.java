package com.Zenrezo.MuzixPuzix.util;

import runtime.KotlinIntrinsics;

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
        KotlinIntrinsics.checkParameterNotNull(json, "json");
        KotlinIntrinsics.checkParameterNotNull(type, "typeOfT");
        KotlinIntrinsics.checkParameterNotNull(context, "context");

        Link link;
        if (json.q()) {
            JsonObject jsonObject = json.h();
            // "type" has no fallback, unlike url and id.
            String type1 = jsonObject.u("type").n();
            KotlinIntrinsics.checkExpressionNotNull(type1, "getAsString(...)");
            // A missing url becomes an empty string and a missing id becomes 0.
            String url = jsonObject.x("url") ? jsonObject.u("url").n() : "";
            KotlinIntrinsics.checkNotNull(url);
            int id = jsonObject.x("id") ? jsonObject.u("id").a() : 0;
            link = new Link(type1, url, id, null, 8, null);
        } else {
            link = null;
        }
        return link;
    }
}
