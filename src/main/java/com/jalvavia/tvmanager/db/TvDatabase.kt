/*
 * Wraps one process-wide SQLite helper: get creates it once, write runs every change in a
 * transaction and then bumps version, and observe re-runs a caller's read after each bump. Reads
 * go through query, which turns each cursor row into a value with the caller's lambda. The seven
 * DAOs all get this helper and are built on first use. Every table is created at schema version 1.
 */
package com.jalvavia.tvmanager.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/** The app's own tables, written by hand: each row keeps its object as JSON beside the columns it is looked up by. */
class TvDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context.applicationContext, "tvmanager.db", null, 1) {

    /** Bumped on every write, so the observing flows query again. */
    private val version = MutableStateFlow(0)
    /**
     * ignoreUnknownKeys skips JSON fields the class lacks. encodeDefaults also writes
     * default-valued fields. coerceInputValues turns a null for a non-null property, or an unknown
     * enum value, into that property's default.
     */
    val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; coerceInputValues = true }

    /**
     * Runs only when the database file is first created. Each primary key is what CONFLICT_REPLACE
     * in replace matches, so saving channel ("1", "live", "42") twice leaves one row.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // AUTOINCREMENT lets SQLite assign profile ids and never reuse one after a deletion.
        db.execSQL("CREATE TABLE profile (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL)")
        db.execSQL("CREATE TABLE channel (profile_id TEXT, category TEXT, unique_id TEXT, position INTEGER, data TEXT, PRIMARY KEY (profile_id, category, unique_id))")
        db.execSQL("CREATE TABLE category (profile_id TEXT, type TEXT, id TEXT, position INTEGER, show INTEGER, data TEXT, PRIMARY KEY (profile_id, type, id))")
        db.execSQL("CREATE TABLE favourite (profile_id TEXT, kind TEXT, item_id TEXT, PRIMARY KEY (profile_id, kind, item_id))")
        db.execSQL("CREATE TABLE watch_history (profile_id TEXT, kind TEXT, item_id TEXT, data TEXT, PRIMARY KEY (profile_id, kind, item_id))")
        db.execSQL("CREATE TABLE series_history (profile_id TEXT, series_id TEXT, updated INTEGER, data TEXT, PRIMARY KEY (profile_id, series_id))")
        db.execSQL("CREATE TABLE sort_order (profile_id TEXT, kind TEXT, data TEXT, PRIMARY KEY (profile_id, kind))")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * The cursor is closed by use even if row throws, and no rows gives an empty list. row should
     * read only the current position, because the loop advances the cursor between calls.
     */
    fun <T> query(sql: String, args: Array<String>, row: (android.database.Cursor) -> T): List<T> =
        readableDatabase.rawQuery(sql, args).use { c -> buildList { while (c.moveToNext()) add(row(c)) } }

    /**
     * Commits only if block returns; an exception rolls back every statement and propagates.
     * version is bumped in finally, so observers re-query after a rolled-back write too.
     */
    fun <T> write(block: SQLiteDatabase.() -> T): T {
        val db = writableDatabase
        db.beginTransaction()
        try {
            return db.block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
            version.value++
        }
    }

    /**
     * An existing row with the same primary key is removed and this one inserted. Returns the new
     * rowid, or -1 on error.
     */
    fun replace(table: String, vararg values: Pair<String, Any?>): Long = write {
        insertWithOnConflict(table, null, contentValues(*values), SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** A flow that runs [read] now and again after every write, emitting changed results only. */
    fun <T> observe(read: () -> T): Flow<T> = version.map { read() }.distinctUntilChanged()

    /**
     * Each DAO is made on first access and then reused.
     */
    val profileDao by lazy { ProfileDao(this) }
    val channelDao by lazy { ChannelDao(this) }
    val categoryDao by lazy { CategoryDao(this) }
    val favouriteDao by lazy { FavouriteDao(this) }
    val watchHistoryDao by lazy { WatchHistoryDao(this) }
    val seriesHistoryDao by lazy { SeriesHistoryDao(this) }
    val sortOrderDao by lazy { SortOrderDao(this) }

    companion object {
        /**
         * Volatile plus the second null check inside synchronized means concurrent first calls
         * build only one helper; later calls skip the lock.
         */
        @Volatile
        private var instance: TvDatabase? = null

        /**
         * The constructor hands only the application context to the superclass, so passing an
         * Activity does not keep it alive.
         */
        @JvmStatic
        fun get(context: Context): TvDatabase =
            instance ?: synchronized(this) { instance ?: TvDatabase(context).also { instance = it } }

        /**
         * null becomes SQL NULL, and Int and Long stay integers. A Boolean becomes 1 or 0, and
         * anything else is stored as its toString(), e.g. a Double 2.5 as "2.5".
         */
        fun contentValues(vararg values: Pair<String, Any?>) = ContentValues().apply {
            values.forEach { (k, v) ->
                when (v) {
                    null -> putNull(k)
                    is Int -> put(k, v)
                    is Long -> put(k, v)
                    is Boolean -> put(k, if (v) 1 else 0)
                    else -> put(k, v.toString())
                }
            }
        }
    }
}
