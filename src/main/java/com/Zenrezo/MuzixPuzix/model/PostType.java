/*
 * Four kinds of feed item. getEntries returns the constants as a list in declaration order, built
 * once when the class loads.
 */
package com.Zenrezo.MuzixPuzix.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PostType {
    POST,
    HEADER_IMAGE,
    HEADER_TEXT,
    SLIDER;

    public static EnumEntries<PostType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<PostType> $ENTRIES;

    static {
        PostType[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }
}
