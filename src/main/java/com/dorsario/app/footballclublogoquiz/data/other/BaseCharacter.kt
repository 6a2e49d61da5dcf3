/*
 * Common contract for on-screen characters: the shown glyph, enabled and sticky flags, and a fixed
 * position.
 */
package com.dorsario.app.footballclublogoquiz.data.other

import android.graphics.Point

abstract class BaseCharacter {
    abstract var showingChar: Char
    abstract var isEnabled: Boolean
    abstract val position: Point
    abstract var isSticky: Boolean
}
