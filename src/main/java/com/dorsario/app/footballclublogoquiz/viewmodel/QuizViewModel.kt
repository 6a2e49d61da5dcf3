/*
 * Exposes the quiz state held by a QuizRepository to the UI, with the level and logo lists as
 * LiveData and the selection, hints and character lines read straight through to the repository.
 * Each logo change moves the repository's position first and then regenerates game data on the IO
 * dispatcher. gameDataLoadLiveData reports whether that generation produced everything the screen
 * needs.
 */
package com.dorsario.app.footballclublogoquiz.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dorsario.app.footballclublogoquiz.data.entity.Level
import com.dorsario.app.footballclublogoquiz.data.entity.LevelSummary
import com.dorsario.app.footballclublogoquiz.data.entity.Logo
import com.dorsario.app.footballclublogoquiz.data.entity.LogoHints
import com.dorsario.app.footballclublogoquiz.data.other.AnswerCharacter
import com.dorsario.app.footballclublogoquiz.data.other.QuestionCharacter
import com.dorsario.app.footballclublogoquiz.data.repository.QuizRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuizViewModel(private val repository: QuizRepository) : ViewModel() {

    val levels: LiveData<List<LevelSummary>> = repository.levels.asLiveData()

    var selectedLevel: Level?
        get() = repository.selectedLevel
        set(value) {
            repository.selectedLevel = value
        }

    var selectedLogo: Logo?
        get() = repository.selectedLogo
        set(value) {
            repository.selectedLogo = value
        }

    /**
     * Stores the logo and its index together, so the repository's position stays in step with the
     * chosen logo.
     */
    fun selectLogo(logo: Logo, logoIdx: Int){
        repository.selectedLogo = logo
        repository.selectedLogoIdx = logoIdx
    }

    /**
     * Evaluated once when the view model is built, so the repository's selectedLevel must already
     * be set. A later change is not picked up, and a null level leaves a permanently empty list.
     */
    val logos: LiveData<List<Logo>> = selectedLevel?.let {
        repository.getLogosByLevel(it.levelId).asLiveData()
    } ?: MutableLiveData(ArrayList<Logo>())

    val hasNextLogo: Boolean
        get() = repository.hasNextLogo()

    val hasPreviousLogo: Boolean
        get() = repository.hasPreviousLogo()

    val hintSet: LogoHints?
        get() = repository.hintSet

    val answerLines: ArrayList<List<AnswerCharacter>>?
        get() = repository.answerLines

    val questionLines: ArrayList<List<QuestionCharacter>>?
        get() = repository.questionLines

    /**
     * True only when the logo, both line lists and the hint set are all non-null after generation.
     */
    val gameDataLoadLiveData = MutableLiveData<Boolean>()

    fun loadNextLogoGameData() {
        // Moving and then regenerating in one coroutine keeps the new data tied to the new logo.
        viewModelScope.launch {
            repository.loadNextLogoData()
            loadGameData()
        }
    }

    fun loadPreviousLogoGameData() {
        viewModelScope.launch {
            repository.loadPreviousLogoData()
            loadGameData()
        }
    }

    fun generateGameData() {
        viewModelScope.launch {
            loadGameData()
        }
    }

    // Generates the game data off the main thread and reports whether everything needed was produced.
    private suspend fun loadGameData() {
        withContext(Dispatchers.IO) {
            repository.generateGameData()
            val isDataLoaded =
                selectedLogo != null && answerLines != null && questionLines != null && hintSet != null
            // postValue is used because this runs off the main thread, where setValue is not
            // allowed.
            gameDataLoadLiveData.postValue(isDataLoaded)
        }
    }

    /**
     * Returns the launched Job, so callers can wait for the update.
     */
    fun updateLogoHint(logoHints: LogoHints) = viewModelScope.launch {
        repository.updateLogoHints(logoHints)
    }

    fun showStickyAnswerCharacter(answerCharacter: AnswerCharacter) {
        viewModelScope.launch {
            repository.showStickyAnswerCharacterAt(answerCharacter.position)
        }
    }

    fun passLogo(logo: Logo) = viewModelScope.launch {
        repository.passLogo(logo)
    }

    /**
     * Runs on the caller's thread, unlike the other repository writes.
     */
    fun save() {
        repository.save()
    }

    suspend fun resetAll() {
        repository.reset()
    }
}
