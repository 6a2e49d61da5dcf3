/*
 * Builds relative paths for the game's sound files, each being a folder prefix plus a file name
 * and extension, computed once when the companion object is first used. Callers read the five path
 * properties or pass their own file name to getSoundFilePath.
 */
package com.dorsario.app.englishwordle.utils

import java.io.File

/**
 *
 * @desc 音效相关常量声明
 */
class SoundConstants {

    companion object {

        private const val MP3_EXTENSION = ".mp3"

        private const val OGG_EXTENSION = ".ogg"

        private const val SOUND_CLICK = "click$OGG_EXTENSION"

        private const val SOUND_TICK = "tick$OGG_EXTENSION"

        private const val SOUND_CORRECT = "congratulation$MP3_EXTENSION"

        private const val SOUND_ERROR = "error$OGG_EXTENSION"

        private const val SOUND_WHISTLE = "whistle$MP3_EXTENSION"

        /**
         * This must stay above the path properties: companion properties initialize in declaration
         * order, and if it were moved below, clickPath would read "nullclick.ogg".
         */
        private val SOUND_FOLDER = "sounds${File.separator}"

        /**
         * For example, "click.ogg" becomes "sounds/click.ogg" where the separator is "/".
         */
        fun getSoundFilePath(name: String): String {
            return SOUND_FOLDER + name
        }

        val clickPath = getSoundFilePath(SOUND_CLICK)

        val tickPath = getSoundFilePath(SOUND_TICK)

        val correctPath = getSoundFilePath(SOUND_CORRECT)

        val errorPath = getSoundFilePath(SOUND_ERROR)

        val whistlePath = getSoundFilePath(SOUND_WHISTLE)
    }
}
