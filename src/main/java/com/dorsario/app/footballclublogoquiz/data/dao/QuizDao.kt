/*
 * Room data access for the quiz: it streams levels and the logos of a level as Flows, finds the
 * neighbouring logo by id, and writes progress and hint rows. Writes are suspend functions, while
 * the neighbour and hint lookups block their caller.
 */
package com.dorsario.app.footballclublogoquiz.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

import com.dorsario.app.footballclublogoquiz.data.entity.LevelSummary
import com.dorsario.app.footballclublogoquiz.data.entity.Logo
import com.dorsario.app.footballclublogoquiz.data.entity.LogoHints

import kotlinx.coroutines.flow.Flow

@Dao
interface QuizDao {

    /**
     * Runs as one transaction so the Level rows and the fields embedded in LevelSummary are read
     * together; the Flow emits again when the tables it reads change.
     */
    @Transaction
    @Query("SELECT * FROM Level")
    fun getLevels(): Flow<List<LevelSummary>>

    /**
     * Sorts by webId first, with logoId as tiebreak; SQLite puts NULL webId rows first.
     */
    @Query("SELECT * FROM Logo WHERE levelId = :levelId ORDER BY webId, logoId")
    fun getLogosByLevel(levelId: Long): Flow<List<Logo>>

    /**
     * For logoIds 5, 7 and 9 in a level, passing 7 gives 9 here and 5 below; the last or first id
     * gives null.
     */
    @Query("SELECT * FROM Logo WHERE levelId = :levelId AND logoId > :logoId ORDER BY logoId LIMIT 1")
    fun getNextLogoInLevel(levelId: Long, logoId: Long): Logo?

    @Query("SELECT * FROM Logo WHERE levelId = :levelId AND logoId < :logoId ORDER BY logoId DESC LIMIT 1")
    fun getPreviousLogoInLevel(levelId: Long, logoId: Long): Logo?

    @Update
    suspend fun updateLogo(logo: Logo)

    /**
     * Resets progress on every logo in every level, not just one.
     */
    @Query("UPDATE LOGO SET passed = 0, passedTime = null")
    suspend fun clearPassed()

    @Query("SELECT * FROM LogoHints WHERE logoId = :logoId")
    fun getHintOfLogo(logoId: Long): LogoHints

    /**
     * REPLACE deletes any row with the same primary key and inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun newLogoHints(logoHints: LogoHints)

    @Update
    suspend fun updateLogoHints(logoHints: LogoHints)

    @Query("DELETE FROM LogoHints")
    suspend fun clearHints()

    /**
     * Runs whatever SQL the caller builds and maps the first result column to Int.
     */
    @RawQuery
    fun checkpoint(supportSQLiteQuery: SupportSQLiteQuery?): Int

}
