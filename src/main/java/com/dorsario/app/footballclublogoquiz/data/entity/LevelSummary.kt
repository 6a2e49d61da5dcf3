/*
 * Pairs a Level's columns, embedded flat, with a mutable passed count.
 */
package com.dorsario.app.footballclublogoquiz.data.entity

import androidx.annotation.Keep
import androidx.room.Embedded

@Keep
data class LevelSummary(
    @Embedded val level: Level,
    var numPassed: Int,
)
