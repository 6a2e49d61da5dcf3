package com.dorsario.app.footballclublogoquiz.data.source

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dorsario.app.footballclublogoquiz.data.dao.QuizDao
import com.dorsario.app.footballclublogoquiz.data.entity.Level
import com.dorsario.app.footballclublogoquiz.data.entity.Logo
import com.dorsario.app.footballclublogoquiz.data.entity.LogoHints
import kotlinx.coroutines.CoroutineScope

/**
 * A version that doesn't match the stored schema and has no Migration triggers the destructive
 * fallback below, dropping existing rows.
 */
@Database(entities = [Level::class, Logo::class, LogoHints::class],
    version = 8,
    exportSchema = false)
/**
 * Lets Room store Date fields as epoch-millisecond Long columns.
 */
@TypeConverters(DateConverter::class)
abstract class QuizRoomDatabase : RoomDatabase() {

    abstract fun quizDao(): QuizDao

    companion object {
        // Singleton prevents multiple instances of database opening at the
        // same time.
        @Volatile
        private var INSTANCE: QuizRoomDatabase? = null

        fun getDatabase(context: Context, scope: CoroutineScope): QuizRoomDatabase {
            // if the INSTANCE is not null, then return it,
            // if it is, then create the database
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    QuizRoomDatabase::class.java,
                    "logo.db"
                )
                    .createFromAsset("databases/logo.db")
                    .allowMainThreadQueries()
                    // Wipes and rebuilds instead of migrating if no Migration object.
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
