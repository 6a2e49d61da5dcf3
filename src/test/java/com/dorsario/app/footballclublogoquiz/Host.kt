package com.dorsario.app.footballclublogoquiz

import android.content.Context
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.facebook.FacebookSdk

/**
 * The host's part of the start: what the manifest's providers set up on a device before the first
 * activity (Robolectric creates no content provider, its issue #8461): WorkManager and the Facebook SDK.
 */
object Host {
    fun prepare(context: Context) {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(context)
    }
}
