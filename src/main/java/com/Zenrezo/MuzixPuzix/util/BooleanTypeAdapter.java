package com.Zenrezo.MuzixPuzix.util;

import runtime.KotlinIntrinsics;

import strings.StringChecks;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Accepts JSON booleans, the strings "true" and "false" in any case, or the numbers 0 and 1. Any
 * other value gives null.
 */
public final class BooleanTypeAdapter implements JsonDeserializer {
    @Override
    public Boolean deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        KotlinIntrinsics.checkParameterNotNull(json, "json");
        KotlinIntrinsics.checkParameterNotNull(type, "typeOfT");
        KotlinIntrinsics.checkParameterNotNull(context, "context");
        // Objects, arrays and JSON null fail this cast.
        JsonPrimitive jsonPrimitive = (JsonPrimitive) json;

        if (jsonPrimitive.u()) {
            return jsonPrimitive.s();
        }
        boolean isString = jsonPrimitive.x();
        Boolean result = null;
        if (isString) {
            String text = jsonPrimitive.n();
            // Case is ignored, so "TRUE" is accepted. Other text such as "yes" gives null.
            if (StringChecks.textEquals(text, "true", true)) {
                result = Boolean.TRUE;
            } else if (StringChecks.textEquals(text, "false", true)) {
                result = Boolean.FALSE;
            }
            return result;
        }
        int number = jsonPrimitive.a();
        // Numbers other than 0 and 1, such as 2, give null.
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
