package com.google.android.gms.internal.measurement;

import app.state.UiText;
import app.widget.compat.NetworkState;

/** Small helpers that the shrunk code reaches under this merged name. */
public final class K1_2 {
    private K1_2() {}

    /** Rethrows the failure a coroutine resumed with (kotlin.Result), as the compiled state machines expect. */
    public static void d0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The error state a failed request leaves, carrying the exception's message. */
    public static NetworkState.Error H(Throwable t) {
        String message = t.getMessage();
        return new NetworkState.Error(new UiText.DynamicString(message != null ? message : t.toString()));
    }

    /** Precondition on an argument. */
    public static void l(String message, boolean expression) {
        if (!expression) throw new IllegalArgumentException(message);
    }

    /** Precondition on state. */
    public static void w(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    /** Room's observing query: runs [block] now and again whenever one of [tables] changes. */
    public static <R> kotlinx.coroutines.flow.Flow<R> C(androidx.room.RoomDatabase db, String[] tables,
            kotlin.jvm.functions.Function1<? super androidx.sqlite.SQLiteConnection, ? extends R> block) {
        return androidx.room.coroutines.FlowUtil.createFlow(db, false, tables, block);
    }

    /** The int saved under key; fails when it is missing. */
    public static int N(android.os.Bundle bundle, String key) {
        if (!bundle.containsKey(key)) {
            g2_2.M(key);
        }
        return bundle.getInt(key);
    }

    /** The bundle saved under key; fails when it is missing. */
    public static android.os.Bundle P(android.os.Bundle bundle, String key) {
        android.os.Bundle value = bundle.getBundle(key);
        if (value == null) {
            g2_2.M(key);
        }
        return value;
    }

    /** The Downloading icon (area: root dispatcher). */
    public static androidx.compose.ui.graphics.vector.ImageVector M() {
        return androidx.compose.material.icons.filled.DownloadingKt.getDownloading(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
