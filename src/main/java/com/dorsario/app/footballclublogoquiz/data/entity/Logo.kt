/*
 * Room row for one quiz logo belonging to a Level. The name, texts and layout fields are fixed,
 * while questionCharacters, passed and passedTime are mutable progress state.
 */
package com.dorsario.app.footballclublogoquiz.data.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a Level deletes its logos; the indexes speed lookups by level, passed flag and passed
 * time.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = Level::class,
        parentColumns = arrayOf("levelId"),
        childColumns = arrayOf("levelId"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["levelId"]), Index(value = ["passed"]), Index(value = ["passedTime"])]
)
@Keep
data class Logo(
    @PrimaryKey(autoGenerate = false)
    val logoId: Long,
    val name: String,
    val image: String,
    val levelId: Long,
    val wikiUrl: String,
    val information1: String,
    val information2: String,
    val numCharsPerRow: Int,
    var questionCharacters: String?,
    var passed: Boolean? = false,
    var passedTime: Long?,
    val webId: Int?
) {
    // For image "a.png" this gives "logos/a.png".
    val imagePath get() = "logos/$image"
}
