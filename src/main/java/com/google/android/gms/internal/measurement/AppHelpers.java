package com.google.android.gms.internal.measurement;

import app.state.UiText;
import app.widget.compat.NetworkState;

/** Small helpers the compiled-style code calls. */
public final class AppHelpers {
    private AppHelpers() {}

    /** Rethrows the failure a coroutine resumed with (kotlin.Result), as the compiled state machines expect. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The error state a failed request leaves, carrying the exception's message. */
    public static NetworkState.Error errorState(Throwable t) {
        String message = t.getMessage();
        return new NetworkState.Error(new UiText.DynamicString(message != null ? message : t.toString()));
    }

    /** Precondition on an argument. */
    public static void checkArgument(String message, boolean expression) {
        if (!expression) throw new IllegalArgumentException(message);
    }

    /** Precondition on state. */
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    /** Room's observing query: runs [block] now and again whenever one of [tables] changes. */
    public static <R> kotlinx.coroutines.flow.Flow<R> observeQuery(androidx.room.RoomDatabase db, String[] tables,
            kotlin.jvm.functions.Function1<? super androidx.sqlite.SQLiteConnection, ? extends R> block) {
        return androidx.room.coroutines.FlowUtil.createFlow(db, false, tables, block);
    }

    /** The int saved under key; fails when it is missing. */
    public static int requireInt(android.os.Bundle bundle, String key) {
        if (!bundle.containsKey(key)) {
            RequestHelpers.missingSavedState(key);
        }
        return bundle.getInt(key);
    }

    /** The bundle saved under key; fails when it is missing. */
    public static android.os.Bundle requireBundle(android.os.Bundle bundle, String key) {
        android.os.Bundle value = bundle.getBundle(key);
        if (value == null) {
            RequestHelpers.missingSavedState(key);
        }
        return value;
    }

    /** The Downloading icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector downloadingIcon() {
        return androidx.compose.material.icons.filled.DownloadingKt.getDownloading(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
