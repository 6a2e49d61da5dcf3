/*
 * Holds the current level and logo selection and builds the data the quiz screen draws: centred
 * answer rows with hidden or revealed letters, and a grid of letter tiles to pick from. Moving to
 * the next or previous logo changes selectedLogo and selectedLogoIdx together through the DAO's
 * neighbour queries. Once selectedLogo is set, generateGameData loads or creates the logo's hint
 * record. That record's shownCharacters text is parsed into stickyPositions before the answer rows
 * are laid out. Revealing a letter adds to stickyPositions and writes the whole list back as
 * "row,col;row,col" text.
 */
package com.dorsario.app.footballclublogoquiz.data.repository

import android.graphics.Point

import androidx.sqlite.db.SimpleSQLiteQuery

import com.dorsario.app.footballclublogoquiz.data.dao.QuizDao
import com.dorsario.app.footballclublogoquiz.data.entity.Level
import com.dorsario.app.footballclublogoquiz.data.entity.LevelSummary
import com.dorsario.app.footballclublogoquiz.data.entity.Logo
import com.dorsario.app.footballclublogoquiz.data.entity.LogoHints
import com.dorsario.app.footballclublogoquiz.data.other.AnswerCharacter
import com.dorsario.app.footballclublogoquiz.data.other.QuestionCharacter

import kotlinx.coroutines.flow.Flow

class QuizRepository(
    private val quizDao: QuizDao
) {
    val levels: Flow<List<LevelSummary>> = quizDao.getLevels()

    var selectedLevel: Level? = null
    /**
     * Zero-based position of selectedLogo within the level, with -1 meaning none. Navigation only
     * shifts it by one, so whoever sets selectedLogo must set a matching index.
     */
    var selectedLogoIdx: Int = -1

    fun getLogosByLevel(levelId: Long): Flow<List<Logo>> {
        return quizDao.getLogosByLevel(levelId)
    }

    var selectedLogo: Logo? = null

    var stickyPositions: ArrayList<Point> = ArrayList<Point>()
    var hintSet: LogoHints? = null

    /**
     * True only when a level and logo are selected and the index is below numLogo - 1. For
     * example, with numLogo 10, index 8 gives true and index 9 gives false.
     */
    fun hasNextLogo(): Boolean {
        return !(selectedLevel == null || selectedLogo == null ||
                selectedLogoIdx < 0 ||
                selectedLogoIdx >= selectedLevel!!.numLogo - 1)
    }

    /**
     * True only for an index from 1 to numLogo - 1.
     */
    fun hasPreviousLogo(): Boolean {
        return !(selectedLevel == null || selectedLogo == null ||
                selectedLogoIdx <= 0 ||
                selectedLogoIdx >= selectedLevel!!.numLogo)
    }

    fun loadNextLogoData() {
        if (!hasNextLogo()) return

        selectedLogo = quizDao.getNextLogoInLevel(selectedLevel!!.levelId, selectedLogo!!.logoId)
        // The index moves only when the query found a logo. A null result still replaces
        // selectedLogo, so both has-checks return false afterwards.
        if (selectedLogo != null) {
            selectedLogoIdx++
        }
    }

    fun loadPreviousLogoData() {
        if (!hasPreviousLogo()) return

        selectedLogo = quizDao.getPreviousLogoInLevel(selectedLevel!!.levelId, selectedLogo!!.logoId)
        if (selectedLogo != null) {
            selectedLogoIdx--
        }
    }

    suspend fun getHintOfLogo(logoId: Long): LogoHints {
        var hints = quizDao.getHintOfLogo(logoId)

        // When no hint row exists yet, a default one is inserted and then read back, so the caller
        // gets the stored row.
        if (hints == null) {
            hints = LogoHints(logoId)
            quizDao.newLogoHints(hints)
            hints = quizDao.getHintOfLogo(logoId)
        }

        return hints
    }

    suspend fun generateGameData() {
        if (selectedLogo != null) {
            // The hint record must load before the lines are built, since answer rows read its
            // shownCharacters and question rows read removeWrongCharactersHintUsed.
            hintSet = getHintOfLogo(selectedLogo!!.logoId)
        }

        generateAnswerLines()
        generateQuestionLines()
    }

    var answerLines: ArrayList<List<AnswerCharacter>>? = null

    /**
     * Point x is the answer row and y is the column, counted with the padding cells. answerLines
     * is not rebuilt here.
     */
    suspend fun showStickyAnswerCharacterAt(position: Point) {
        if (hintSet == null) return

        stickyPositions.add(position)
        hintSet!!.shownCharacters = convertShownCharacterList2String()
        updateLogoHints(hintSet!!)
    }

    suspend fun updateLogoHints(logoHints: LogoHints) {
        quizDao.updateLogoHints(logoHints)
    }

    suspend fun passLogo(logo: Logo) {
        logo.passed = true
        // Passing time is stored as epoch milliseconds.
        logo.passedTime = System.currentTimeMillis()

        quizDao.updateLogo(logo)
    }

    var questionLines: ArrayList<List<QuestionCharacter>>? = null

    /**
     * A full WAL checkpoint copies the write-ahead log into the main database file.
     */
    fun save() {
        val cmd = "pragma wal_checkpoint(full)"
        quizDao.checkpoint(SimpleSQLiteQuery(cmd))
    }

    /**
     * Clears every passed flag and all hint rows, then checkpoints so the cleared state reaches
     * the main file.
     */
    suspend fun reset() {
        quizDao.clearPassed()
        quizDao.clearHints()
        save()
    }

    private fun generateAnswerLines() {
        answerLines = null

        if (selectedLogo == null) return

        val numCharPerRow = selectedLogo!!.numCharsPerRow

        val lines: ArrayList<String> = ArrayList<String>()

        // Splits on runs of whitespace, so "Real  Madrid" becomes ["real", "madrid"].
        val answerSplit = selectedLogo!!.name.trim().lowercase().split("\\s+".toRegex())
        var charCursorIdx: Int
        var splitCursorIdx = 0
        var word = answerSplit[0].trim()

        parseShownCharacterList(hintSet?.shownCharacters)

        lines.add("")

        while (word.isNotBlank()) {
            // Words are joined onto a line with no separator. With 8 per row, "ac milan" fits as
            // "acmilan", while "real madrid" becomes "real" then "madrid".
            val lastCharsRemaining = numCharPerRow - lines.last().length

            if (word.length <= lastCharsRemaining) {
                lines[lines.lastIndex] += word

                if (splitCursorIdx < answerSplit.size - 1) {
                    splitCursorIdx++
                    word = answerSplit[splitCursorIdx].trim()
                } else {
                    word = ""
                }

                continue
            }

            // A word longer than a whole row is split at the free space left on the current line.
            // If that space is under two fifths of the row (3 of 8), the word moves to a fresh
            // line, where the full row is free.
            if (word.length > numCharPerRow) {
                // Handle break word to fit row character length
                charCursorIdx = numCharPerRow - lines[lines.lastIndex].length

                if (charCursorIdx < (numCharPerRow * 2) / 5) {
                    // Word break point index is too far, better put the whole word in next line
                    lines.add("")
                    continue
                }

                val nextWordLeftOverLength = if (splitCursorIdx < answerSplit.size - 1) {
                    answerSplit[splitCursorIdx + 1].length
                } else {
                    0
                }

                // Moves the break four letters earlier when the tail would be under 4 and still
                // fits a row with the next word. Example: with 10 per row, "wolverhampton" on an
                // empty line would leave 3; 3+4+0 < 10, so it splits "wolver" / "hampton".
                if ((word.length - charCursorIdx) < 4 &&
                    (word.length - charCursorIdx) + 4 + nextWordLeftOverLength < numCharPerRow) {
                    // Left over is short
                    charCursorIdx -= 4
                }

                lines[lines.lastIndex] += word.substring(0, charCursorIdx)
                lines.add("")

                // Remain characters
                word = word.substring(charCursorIdx)

                continue
            }

            // This logo row processing is finished, add a new line
            lines.add(word)

            if (splitCursorIdx < answerSplit.size - 1) {
                splitCursorIdx++
                word = answerSplit[splitCursorIdx].trim()
            } else {
                word = ""
            }
        }

        answerLines = ArrayList<List<AnswerCharacter>>()

        var lineIdx = 0
        val passed = selectedLogo!!.passed ?: false

        for (line in lines) {
            val row: ArrayList<AnswerCharacter> = ArrayList<AnswerCharacter>()
            var colIdx = 0

            // Fill left empty space
            val hasOddSpace = (numCharPerRow - line.length) % 2 == 1
            val leftSpaceCount = (numCharPerRow - line.length) / 2

            if (hasOddSpace) {
                row.add(AnswerCharacter(' ', ' ', 1, false, false, Point(lineIdx, colIdx), null))
                colIdx++
            }

            for (i in 0 until leftSpaceCount) {
                row.add(AnswerCharacter(' ', ' ', 2, false, false, Point(lineIdx, colIdx), null))
                colIdx++
            }

            // Fill line characters
            for (c in line) {
                var shown: Char = ' '
                var isStickyShown = false

                if (passed) {
                    shown = c
                } else {
                    val point = Point(lineIdx, colIdx)

                    // Point compares by x and y, so a stored sticky position matches a freshly
                    // made one.
                    if (stickyPositions.contains(point)) {
                        isStickyShown = true
                        shown = c
                    }
                }

                row.add(AnswerCharacter(c, shown, 2, true, isStickyShown, Point(lineIdx, colIdx), null))
                colIdx++
            }

            // Fill right empty space
            for (i in 0 until leftSpaceCount) {
                row.add(AnswerCharacter(' ', ' ', 2, false, false, Point(lineIdx, colIdx), null))
                colIdx++
            }

            // Reemphasize, excessive space will be fill here
            if (hasOddSpace) {
                row.add(AnswerCharacter(' ', ' ', 1, false, false, Point(lineIdx, colIdx), null))
                colIdx++
            }

            answerLines!!.add(row)

            lineIdx++
        }
    }

    private suspend fun generateQuestionLines() {
        questionLines = null

        val logo = selectedLogo ?: return

        val autoRemoveWrongCharacters = hintSet?.removeWrongCharactersHintUsed ?: false
        val numCharPerRow = logo.numCharsPerRow

        val answer = logo.name.trim().lowercase()
        val words = answer.replace("\\s+".toRegex(), "")

        // First time to load question line, generate additional characters
        if (logo.questionCharacters.isNullOrBlank()) {
            val pool = words.toCharArray().toMutableList()

            // Rows needed, rounded up, but never fewer than minLineCount. For "realmadrid" (10
            // letters) at 8 per row, that is 2 rows, 16 tiles and 6 random letters.
            val rowsNeeded = words.length / numCharPerRow + if (words.length % numCharPerRow == 0) 0 else 1
            val totalCharactersNeeded = (if (rowsNeeded < minLineCount) minLineCount else rowsNeeded) * numCharPerRow
            val charsNeeded = totalCharactersNeeded - words.length

            for (i in 0 until charsNeeded) {
                pool.add(('a'..'z').random())
            }

            pool.shuffle()

            logo.questionCharacters = pool.joinToString("")

            quizDao.updateLogo(logo)
        }

        val questionCharacters = logo.questionCharacters
        if (questionCharacters == null) return

        // Counts each answer letter. A tile is marked used while its letter still has a count
        // left, so if the answer has one 'a' and the pool has two, only the first 'a' is used.
        var remaining = words.toList().groupingBy { it }.eachCount().toMutableMap()

        questionLines = ArrayList<List<QuestionCharacter>>()

        var lineIdx = -1
        var row = ArrayList<QuestionCharacter>()

        for (e in questionCharacters.withIndex()) {
            val isUsed: Boolean
            val character = e.value
            val colIdx = e.index % numCharPerRow

            // Column 0 opens a new tile row.
            if (colIdx == 0) {
                row = ArrayList<QuestionCharacter>()
                questionLines!!.add(row)
                lineIdx++
            }

            if (remaining.containsKey(character)) {
                isUsed = (remaining[character] ?: 0) > 0
                remaining[character] = (remaining[character] ?: 0) - 1
            } else {
                isUsed = false
            }

            // After the remove-wrong-characters hint, unneeded tiles show blank and their third
            // flag is false.
            row.add(
                QuestionCharacter(
                character,
                if (autoRemoveWrongCharacters && !isUsed) ' ' else character,
                !autoRemoveWrongCharacters || isUsed,
                true,
                isUsed,
                Point(lineIdx, colIdx)
            )
            )
        }
    }

    /**
     * Entries without exactly one comma are skipped, which includes the single entry from an empty
     * string. A non-numeric part throws; the error is caught and positions already parsed stay.
     */
    private fun parseShownCharacterList(shownCharacters: String?) {
        stickyPositions.clear()

        if (shownCharacters == null) {
            return
        }

        try {

            val positions = shownCharacters.split(";")

            for (pos in positions) {
                val parts = pos.split(",")

                if (parts.size == 2) {
                    stickyPositions.add(Point(parts[0].toInt(), parts[1].toInt()))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the inverse of parseShownCharacterList's format, with an empty list giving "".
     */
    private fun convertShownCharacterList2String(): String {
        val result = ArrayList<String>()

        if (stickyPositions.size > 0) {
            for (p in stickyPositions) {
                result.add("${p.x},${p.y}")
            }
        }

        return if (result.size > 0) {
            result.joinToString(";")
        } else {
            ""
        }
    }

    /**
     * Of these limits, only minLineCount is read in this class.
     */
    companion object {
        const val minCharPerRow: Int = 8

        const val maxCharPerRow: Int = 11

        const val minLineCount: Int = 2

        const val maxLineCount: Int = 3
    }
}
