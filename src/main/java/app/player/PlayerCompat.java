/*
 * Static wrappers that, apart from noOp, each forward to one Android platform call. Callers reach
 * picture-in-picture, RemoteAction, notification channels, font variations, autofill and
 * non-exported receivers through this one class. No state is kept, and every method depends only
 * on its arguments.
 */
package app.player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.text.StaticLayout;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.alrolio.jellywave.player.VlcPlayerActivity;

public abstract class PlayerCompat {
    public static void enterPipMode(VlcPlayerActivity activity, PictureInPictureParams pictureInPictureParams) {
        activity.enterPictureInPictureMode(pictureInPictureParams);
    }

    /**
     * getNotificationChannel returns null when no channel with this id has been created, so
     * callers must handle that case.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Uses the same channel id as getAvailabilityChannel, so a later lookup finds this channel
     * once the manager has created it. High importance lets its notifications make a sound and
     * appear as heads-up notifications.
     */
    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    /**
     * The title and description are fixed English strings; the pending intent decides what the
     * action does.
     */
    public static RemoteAction createRewindAction(Icon icon, PendingIntent pendingIntent) {
        return new RemoteAction(icon, "Rewind", "Rewind 10 seconds", pendingIntent);
    }

    public static RemoteAction createRemoteAction(Icon icon, String title, String contentDescription, PendingIntent pendingIntent) {
        return new RemoteAction(icon, title, contentDescription, pendingIntent);
    }

    public static void noOp() {
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * Removes the rectangle from the canvas clip, so later drawing skips that area.
     */
    public static void clipOutBounds(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    /**
     * Passing null clears any font variation settings on the paint.
     */
    public static void clearFontVariation(Paint paint) {
        paint.setFontVariationSettings(null);
    }

    public static void setFontVariation(Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }

    public static void setJustification(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }

    public static void setImportantForAutofill(TextInputLayout textInputLayout) {
        textInputLayout.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps other apps from sending broadcasts to this receiver.
     */
    public static void registerReceiverNotExported(VlcPlayerActivity activity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        activity.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
