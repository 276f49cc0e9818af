/*
 * Immutable result of a server call: error and success flags, a message, two URLs, and view and
 * count totals, all read through getters. Gson fills success from either the key success or the
 * key payment, and fills fileUrl from file_url. The mask constructor substitutes defaults and then
 * delegates to the main constructor.
 */
package com.Zenrezo.MuzixPuzix.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Empty {
    public final int getCount() {
        return this.count;
    }

    public final boolean getError() {
        return this.error;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getViews() {
        return this.views;
    }

    public Empty(boolean error, String message, String url, boolean success, String fileUrl, int views, int count) {
        super();
        // A null url or fileUrl throws here before any field is set; message has no such check and
        // may be null.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
        this.error = error;
        this.message = message;
        this.url = url;
        this.success = success;
        this.fileUrl = fileUrl;
        this.views = views;
        this.count = count;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public Empty(boolean error, String message, String url, boolean success, String fileUrl, int views, int count, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never tested, so error is always taken as passed. For example, mask 96 keeps
        // message, url, success and fileUrl, but sets views and count to 0.
        this(error,
                (mask & 2) != 0 ? "" : message,
                (mask & 4) != 0 ? "" : url,
                (mask & 8) != 0 ? false : success,
                (mask & 16) != 0 ? "" : fileUrl,
                (mask & 32) != 0 ? 0 : views,
                (mask & 64) != 0 ? 0 : count);
    }

    private final boolean error;
    private final String message;
    private final String url;
    @SerializedName(
            value = "success",
            alternate = {"payment"}
    )
    private final boolean success;
    @SerializedName("file_url")
    private final String fileUrl;
    private final int views;
    private final int count;
}
