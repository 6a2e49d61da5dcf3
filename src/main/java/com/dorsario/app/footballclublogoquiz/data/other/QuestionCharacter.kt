/*
 * Pairs a character's original value with the one currently shown, and tracks its enabled, sticky
 * and answer-membership flags and a mutable screen Point.
 */
package com.dorsario.app.footballclublogoquiz.data.other

import android.graphics.Point

data class QuestionCharacter(
    val originalChar: Char,
    override var showingChar: Char,
    override var isEnabled: Boolean,
    override var isSticky: Boolean,
    val isInAnswer: Boolean,
    override var position: Point
) : BaseCharacter() {
    /**
     * Shorter form that starts the character both enabled and sticky.
     */
    constructor(originalChar: Char, showingChar: Char, isInAnswer: Boolean, position: Point)
            : this(originalChar, showingChar, true, true, isInAnswer, position)
}
