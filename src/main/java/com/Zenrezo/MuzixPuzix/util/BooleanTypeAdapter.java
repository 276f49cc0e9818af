/*
 * Lenient Gson reader for booleans. A JSON true or false passes through, the strings true and
 * false match in any case, and the numbers 0 and 1 give false and true. Any other string or number
 * yields null.
 */
package com.Zenrezo.MuzixPuzix.util;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public final class BooleanTypeAdapter implements JsonDeserializer {
    @Override
    public Boolean deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(type, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        // Objects, arrays and JsonNull are not primitives, so this cast throws ClassCastException
        // for them.
        JsonPrimitive jsonPrimitive = (JsonPrimitive) json;

        if (jsonPrimitive.isBoolean()) {
            return jsonPrimitive.getAsBoolean();
        }
        boolean isString = jsonPrimitive.isString();
        Boolean result = null;
        if (isString) {
            String text = jsonPrimitive.getAsString();
            if (text.equalsIgnoreCase("true")) {
                result = Boolean.TRUE;
            } else if (text.equalsIgnoreCase("false")) {
                result = Boolean.FALSE;
            }
            return result;
        }
        // Only numbers reach here. For example, 2 or -1 leaves result null.
        int number = jsonPrimitive.getAsInt();
        if (number != 0) {
            if (number == 1) {
                result = Boolean.TRUE;
            }
        } else {
            result = Boolean.FALSE;
        }
        return result;
    }
}
