// Stand-in for Firebase Analytics' ktx extension Firebase.analytics (Kotlin: Java cannot declare an extension property).
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance()
