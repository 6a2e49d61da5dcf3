/*
 * Room row for a quiz level whose levelId is supplied, not generated; imagePath prefixes the image
 * name with levels/.
 */
package com.dorsario.app.footballclublogoquiz.data.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
data class Level(
    @PrimaryKey(autoGenerate = false)
    val levelId: Long,
    val name: String,
    val image: String,
    val numLogo: Int,
    val webId: Int?
) {
    val imagePath get() = "levels/${image}"
}
