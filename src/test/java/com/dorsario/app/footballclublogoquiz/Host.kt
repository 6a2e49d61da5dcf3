package com.dorsario.app.footballclublogoquiz

import android.Manifest
import android.app.Application
import androidx.core.content.FileProvider
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.dorsario.app.footballclublogoquiz.data.source.QuizRoomDatabase
import com.facebook.FacebookSdk
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of the start: what the manifest's providers set up on a device before the first
 * activity (Robolectric creates no content provider, its issue #8461): WorkManager and the Facebook SDK,
 * and INTERNET, a normal permission granted at install. Robolectric gives each test a new app and new
 * files but keeps the loaded classes, so the database instance and the FileProvider roots (one cache
 * dir) of the test before are dropped too.
 */
object Host {
    fun prepare(context: Application) {
        QuizRoomDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET)
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(context)
    }

    /** Every text view under [view], buttons included, in the order they are drawn. */
    fun textViews(view: View): List<TextView> =
        if (view is ViewGroup) view.children.flatMap { textViews(it) }.toList() else listOfNotNull(view as? TextView)

    /** Runs the main looper until the work of background threads (DataStore, Room) has come back to it. */
    fun settle() = repeat(20) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
