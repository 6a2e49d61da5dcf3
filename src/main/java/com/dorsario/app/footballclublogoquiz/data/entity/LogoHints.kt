/*
 * Tracks the hints used on one logo and the answer positions revealed, kept as an integer list and
 * mirrored as a comma separated string that addStickyPosition rewrites after each addition.
 */
package com.dorsario.app.footballclublogoquiz.data.entity

data class LogoHints(
    var logoHintId: Long,
    var logoId: Long,
    var showInfo1HintUsed: Boolean? = false,
    var showInfo2HintUsed: Boolean? = false,
    var removeWrongCharactersHintUsed: Boolean? = false,
    var askFacebookHintUsed: Boolean? = false,
    var askTwitterHintUsed: Boolean? = false,
    var shownCharacters: String?,
    var stickyPositions: ArrayList<Int>
) {
    constructor(logoId: Long) : this(
        0L,
        logoId,
        false,
        false,
        false,
        false,
        false,
        "",
        arrayListOf()
    ) {
        // Rebuild the sticky positions from the comma separated list of shown characters
        if(shownCharacters != null)
            if(shownCharacters?.length!! > 0)
                shownCharacters?.split(",")?.forEach {
                    val number = it.toIntOrNull()
                    // Blank, non-numeric and negative entries are skipped, so "3,x,-1" gives [3].
                    if(number != null && number >= 0)
                        stickyPositions.add(number)
                }
    }

    fun addStickyPosition(position: Int): Boolean {
        // Zero, negative and already stored positions return false and change nothing; with [2,5],
        // adding 7 gives "2,5,7" and true, while adding 5 gives false.
        if(position <= 0 || stickyPositions.contains(position))
            return false

        stickyPositions.add(position)
        shownCharacters = stickyPositions.joinToString(",")
        return true
    }
}
