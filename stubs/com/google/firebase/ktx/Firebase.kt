// Stand-in for Firebase's ktx entry point object Firebase, the receiver of Firebase.analytics (Kotlin: Java cannot declare an object).
package com.google.firebase.ktx

object Firebase
