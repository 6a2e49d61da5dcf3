/*
 * Lists the hint kinds and maps each one to a localized name and description from string resources
 * and to a fixed cost. Every when is exhaustive, so adding a constant fails compilation until each
 * branch covers it.
 */
package com.dorsario.app.footballclublogoquiz.data.other

import android.content.Context
import com.dorsario.app.footballclublogoquiz.R

enum class HintType {
    ShowACharacter, RemoveWrongCharacters, ShowClubInfo, ShowPlayerInfo;

    fun getName(context: Context): String {
        return when(this) {
            ShowACharacter -> context.getString(R.string.showACharacterHintName)
            RemoveWrongCharacters -> context.getString(R.string.removeWrongCharactersHintName)
            ShowClubInfo -> context.getString(R.string.showClubInfoHintName)
            ShowPlayerInfo -> context.getString(R.string.showPlayerInfoHintName)
        }
    }

    fun getDescription(context: Context): String {
        return when(this) {
            ShowACharacter -> context.getString(R.string.showACharacterHintDescription)
            RemoveWrongCharacters -> context.getString(R.string.removeWrongCharactersHintDescription)
            ShowClubInfo -> context.getString(R.string.showClubInfoHintDescription)
            ShowPlayerInfo -> context.getString(R.string.showPlayerInfoHintDescription)
        }
    }

    /**
     * Cost is recomputed on each read. Both info hints share a price of 10, which sits between the
     * single character hint at 5 and removing wrong characters at 20.
     */
    val cost: Int get() {
        return when(this) {
            ShowACharacter -> 5
            RemoveWrongCharacters -> 20
            ShowClubInfo, ShowPlayerInfo -> 10
        }
    }
}
