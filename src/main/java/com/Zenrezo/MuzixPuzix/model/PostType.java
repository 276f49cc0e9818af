package com.Zenrezo.MuzixPuzix.model;

import enums.EntryList;
import enums.EntryLists;

public enum PostType {
    POST,
    HEADER_IMAGE,
    HEADER_TEXT,
    SLIDER;

    /**
     * Holds every constant in declaration order, built once when the class loads.
     */
    public static EntryList getEntries() {
        return $ENTRIES;
    }

    private static final EntryList $ENTRIES;

    static {
        PostType[] constants = values();
        $ENTRIES = EntryLists.of(constants);
    }
}
