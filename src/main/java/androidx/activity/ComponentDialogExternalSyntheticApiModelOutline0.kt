/*
 * Wraps single Android platform calls as static overloads that take everything as arguments: some
 * construct platform objects, one reads a dialog's back-dispatcher, and two write a field on a
 * caller's object. The overloads share no state and need no call order; the parameter types alone
 * choose which one runs.
 */
package androidx.activity

import android.app.NotificationChannel
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.Configuration
import android.media.session.MediaSession
import android.os.Bundle
import android.view.WindowManager
import android.window.OnBackInvokedDispatcher

object `ComponentDialog$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m() {}

    @JvmStatic
    fun m(
        channelId: String?,
        name: CharSequence?,
        importance: Int,
    ): NotificationChannel = NotificationChannel(channelId, name, importance)

    @JvmStatic
    fun m(intent: Intent?): JobWorkItem = JobWorkItem(intent)

    @JvmStatic
    fun m(
        context: Context?,
        id: String?,
    ): ShortcutInfo.Builder = ShortcutInfo.Builder(context, id)

    @JvmStatic
    fun m(
        context: Context?,
        tag: String?,
        sessionInfo: Bundle?,
    ): MediaSession = MediaSession(context, tag, sessionInfo)

    /**
     * The dialog parameter is non-null, so Kotlin rejects a null argument before the dispatcher is
     * read.
     */
    @JvmStatic
    fun m(componentDialog: ComponentDialog): OnBackInvokedDispatcher = componentDialog.onBackInvokedDispatcher

    /**
     * This changes the caller's Configuration object in place and returns nothing, so the caller
     * keeps using its own reference.
     */
    @JvmStatic
    fun m(configuration: Configuration, colorMode: Int) {
        configuration.colorMode = colorMode
    }

    /**
     * This writes straight into the given layout params; the change reaches the window only once
     * the caller applies these params.
     */
    @JvmStatic
    fun m(layoutParams: WindowManager.LayoutParams, layoutInDisplayCutoutMode: Int) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
    }
}
