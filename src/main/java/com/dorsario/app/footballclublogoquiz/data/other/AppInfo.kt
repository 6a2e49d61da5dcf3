/*
 * Gson model for an app entry, where each field maps to the JSON key of the same name.
 */
package com.dorsario.app.footballclublogoquiz.data.other

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppInfo(
    @Expose
    @SerializedName("name")
    var name: String,
    @Expose
    @SerializedName("logo")
    var logo: String,
    @Expose
    @SerializedName("packageName")
    var packageName: String
)
