package com.dorsario.app.footballclublogoquiz.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorsario.app.footballclublogoquiz.data.repository.QuizRepository

class QuizViewModelFactory(private val repository: QuizRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = QuizViewModel(repository) as T
}
