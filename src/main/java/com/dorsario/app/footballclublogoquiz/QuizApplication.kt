/*
 * Holds process-wide objects for the quiz app: a Room database with its repository, and a
 * preferences DataStore with its settings repository, all created on first access. The database
 * receives a coroutine scope that lasts as long as the process, and onCreate does setup that runs
 * before any screen starts.
 */
package com.dorsario.app.footballclublogoquiz

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.dorsario.app.footballclublogoquiz.data.repository.QuizRepository
import com.dorsario.app.footballclublogoquiz.data.repository.SettingsRepository
import com.dorsario.app.footballclublogoquiz.data.source.QuizRoomDatabase
import com.dorsario.app.footballclublogoquiz.notification.NotificationBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class QuizApplication : Application() {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others or the scope
     * itself.
     */
    private val applicationScope = CoroutineScope(SupervisorJob())

    companion object {
        private const val SETTINGS_PREFERENCES_NAME = "settings_preferences"
    }

    /**
     * Built only when quizRepository is first read, so creating the application does not open the
     * database.
     */
    private val database by lazy {
        QuizRoomDatabase.getDatabase(this, applicationScope)
    }

    val quizRepository by lazy {
        QuizRepository(database.quizDao())
    }

    // Migrates values from the legacy shared preferences file of the same name
    private val dataStore: DataStore<Preferences> by preferencesDataStore(
        name = SETTINGS_PREFERENCES_NAME,
        produceMigrations = { context ->
            listOf(SharedPreferencesMigration(context, SETTINGS_PREFERENCES_NAME))
        }
    )

    val settingsRepository by lazy {
        SettingsRepository(dataStore)
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Called on every process start, before any activity or service runs.
        NotificationBuilder.createNotificationChannel(this)
    }
}
