package com.dorsario.app.footballclublogoquiz

import com.dorsario.app.footballclublogoquiz.data.entity.Logo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuizRepositoryTest {
    private val repository get() = Play.app.quizRepository

    @Before
    fun setUp() = Play.player()

    /** Builds the game data of logo 1 renamed to [name]; [pool] stands for a stored question pool. */
    private fun generate(name: String, perRow: Int, pool: String? = null) = runBlocking {
        repository.selectedLogo = Logo(1, name, "arsenal.png", 1, "", "", "", perRow, pool, false, null, null)
        repository.generateGameData()
    }

    /** A row as text: letters, '.' for a half-width pad cell, '_' for a full one. */
    private fun answerRows() = repository.answerLines!!.map { row ->
        row.joinToString("") { if (it.isEnabled) "${it.correctChar}" else if (it.viewWidth == 1) "." else "_" }
    }

    @Test
    fun answerLinesWrapWordsSplitLongOnesAndCentreEachRow() {
        val layouts = mapOf(
            ("West Ham United" to 8) to listOf(".westham.", "_united_"), // words join; odd space → half cells
            ("Manchester United" to 10) to listOf("manchester", "__united__"),
            ("Internazionale" to 8) to listOf("internaz", "_ionale_"), // a word longer than a row is split
            ("Wolverhampton" to 11) to listOf("__wolverh__", ".__ampton__."), // no tail under 4 letters
            ("Sporting Internazionale" to 10) to listOf("_sporting_", "internazio", "___nale___"), // < 2/5 free: new row
        )
        layouts.forEach { (logo, rows) ->
            generate(logo.first, logo.second)
            assertEquals(logo.first, rows, answerRows())
        }
        // Positions count the padding cells: (row, column).
        generate("West Ham United", 8)
        assertEquals(listOf(1, 1), repository.answerLines!![1][1].position.let { listOf(it.x, it.y) })
    }

    @Test
    fun questionPoolHoldsTheLettersInWholeRowsAndMarksOnlyTheNeededCopies() {
        for ((name, perRow, size) in listOf(Triple("Arsenal", 8, 16), Triple("Manchester United", 8, 16),
            Triple("Sporting Internazionale", 10, 30))) {
            generate(name, perRow)
            val rows = repository.questionLines!!
            assertEquals(size, rows.sumOf { it.size })
            rows.forEach { assertEquals(perRow, it.size) }
            val pool = rows.flatten().map { it.originalChar }
            val letters = name.lowercase().filter { it != ' ' }
            letters.groupingBy { it }.eachCount().forEach { (c, n) -> assertEquals(name, true, pool.count { it == c } >= n) }
            assertEquals(letters.length, rows.flatten().count { it.isInAnswer })
            // The pool is stored with the logo and kept on the next load.
            val stored = repository.selectedLogo!!.questionCharacters
            assertEquals(pool.joinToString(""), stored)
            assertEquals(stored, Play.logo(1).questionCharacters)
        }

        // The first copies in pool order count; the third 'a' and the strays do not.
        generate("Arsenal", 8, "xaarsenlaqzzzzzz")
        assertEquals("FTTTTTTTFFFFFFFF", repository.questionLines!!.flatten().joinToString("") { if (it.isInAnswer) "T" else "F" })

        // Once the remove-wrong-letters hint is bought, the unmarked ones load blank and disabled.
        runBlocking { repository.updateLogoHints(repository.hintSet!!.apply { removeWrongCharactersHintUsed = true }) }
        generate("Arsenal", 8, "xaarsenlaqzzzzzz")
        assertEquals(" aarsenl        ", repository.questionLines!!.flatten().joinToString("") { "${it.showingChar}" })
        assertEquals(7, repository.questionLines!!.flatten().count { it.isEnabled })
    }
}
