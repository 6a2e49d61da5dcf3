/*
 * Holds one answer slot: the character it should hold, the one it currently shows, its view width,
 * its screen position and an optional questionPosition.
 */
package com.dorsario.app.footballclublogoquiz.data.other

import android.graphics.Point

data class AnswerCharacter(
    val correctChar: Char,
    override var showingChar: Char,
    val viewWidth: Int,
    override var isEnabled: Boolean,
    override var isSticky: Boolean,
    override val position: Point,
    var questionPosition: Point?
)
    : BaseCharacter() {
    /**
     * Creates an enabled, non-sticky slot with no questionPosition.
     */
    constructor(correctChar: Char, showingChar: Char, viewWidth: Int, position: Point)
            : this(correctChar, showingChar, viewWidth, true, false, position, null)
}
