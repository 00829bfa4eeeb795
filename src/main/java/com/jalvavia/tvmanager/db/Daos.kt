/*
 * Data-access classes over one TvDatabase. Most tables keep a JSON copy of each record in a data
 * column beside the key columns that queries filter and sort on, and most reads decode only that
 * column. Writes fill the key columns from the object while encoding it, so keys and JSON stay in
 * step only when rows are written through these methods. Methods returning Flow wrap a plain query
 * in db.observe. Every table other than profile is scoped by a profile id column.
 */
package com.jalvavia.tvmanager.db

import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.data.series.SeriesWatchHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.decodeFromString

class ProfileDao(private val db: TvDatabase) {
    /** Stores the profile; a profile without id gets the new row id. */
    fun insert(profile: Profile): Long {
        // A profile without an id first gets a placeholder row holding "{}" so the database
        // assigns the id, which is then set on the profile before encoding.
        val id = profile.id ?: db.write {
            insert("profile", null, TvDatabase.contentValues("data" to "{}"))
        }
        profile.id = id
        // Encoding after the id is set keeps the stored JSON carrying its own id: a new profile
        // given id 5 is stored with "id":5.
        db.replace("profile", "id" to id, "data" to db.json.encodeToString(profile))
        return id
    }

    /**
     * An upsert like insert: with an id it rewrites that row, and without one it adds a row and
     * sets the id.
     */
    fun update(profile: Profile) { insert(profile) }

    fun delete(profile: Profile) {
        db.write { delete("profile", "id = ?", arrayOf(profile.id.toString())) }
    }

    fun getAll(): List<Profile> =
        db.query("SELECT data FROM profile ORDER BY id", emptyArray()) { db.json.decodeFromString<Profile>(it.getString(0)) }

    fun profiles(): Flow<List<Profile>> = db.observe { getAll() }
}

class ChannelDao(private val db: TvDatabase) {
    /** Stores channels under their own group. */
    fun saveChannels(channels: List<Channel>) = saveChannels(null, null, channels)

    /** Stores channels under [category] (their group when null), for [profileId] (their own when null). */
    fun saveChannels(profileId: String?, category: String?, channels: List<Channel>) = db.write {
        // position is the index in this list, so getChannels returns channels in save order; a row
        // clashing on a unique constraint is replaced.
        channels.forEachIndexed { i, c ->
            insertWithOnConflict(
                "channel", null, TvDatabase.contentValues(
                    "profile_id" to (profileId ?: c.profileId), "category" to (category ?: c.group),
                    "unique_id" to c.uniqueId, "position" to i, "data" to db.json.encodeToString(c),
                ), android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
            )
        }
    }

    fun getChannels(profileId: String, category: String): List<Channel> = db.query(
        "SELECT data FROM channel WHERE profile_id = ? AND category = ? ORDER BY position", arrayOf(profileId, category)
    ) { db.json.decodeFromString<Channel>(it.getString(0)) }
}

class CategoryDao(private val db: TvDatabase) {
    /** Stores categories; one already stored keeps the show flag the user gave it. */
    fun insert(categories: List<Category>) = db.write {
        categories.forEach {
            // The stored flag is copied into the incoming object before the row is replaced, so a
            // refreshed list keeps the user's choice. A stored show of 0 sets show to false, and
            // the JSON written next says false as well. The caller's objects are changed.
            rawQuery("SELECT show FROM category WHERE profile_id = ? AND type = ? AND id = ?", arrayOf(it.profileId, it.type.name, it.id))
                .use { c -> if (c.moveToFirst()) it.show = c.getInt(0) == 1 }
            insertWithOnConflict("category", null, values(it), android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    fun insert(category: Category) = insert(listOf(category))

    /** Rewrites the show flags of stored categories. */
    fun updateShow(categories: List<Category>) = db.write {
        categories.forEach {
            // Rows match on profile, type and id. A category with no stored row changes nothing,
            // and a matched row is rewritten whole from the object, position and JSON included.
            update("category", values(it), "profile_id = ? AND type = ? AND id = ?", arrayOf(it.profileId, it.type.name, it.id))
        }
    }

    /**
     * The third argument is '1' when all is true, making the show test pass for every row; '0'
     * keeps only shown categories.
     */
    fun getCategories(profileId: String, type: CategoryType, all: Boolean): List<Category> = db.query(
        "SELECT data FROM category WHERE profile_id = ? AND type = ? AND (show = 1 OR ? = '1') ORDER BY position",
        arrayOf(profileId, type.name, if (all) "1" else "0")
    ) { db.json.decodeFromString<Category>(it.getString(0)) }

    /**
     * COALESCE turns MAX over no rows into -1, so maxPosition + 1 is 0 for a profile's first
     * category of that type.
     */
    fun maxPosition(profileId: String, type: CategoryType): Int = db.query(
        "SELECT COALESCE(MAX(position), -1) FROM category WHERE profile_id = ? AND type = ?", arrayOf(profileId, type.name)
    ) { it.getInt(0) }.first()

    private fun values(c: Category) = TvDatabase.contentValues(
        "profile_id" to c.profileId, "type" to c.type.name, "id" to c.id, "position" to c.position,
        "show" to c.show, "data" to db.json.encodeToString(c),
    )
}

/** Favourite movies (kind "movie") and series (kind "series") of each profile. */
class FavouriteDao(private val db: TvDatabase) {
    /** Whether the movie is a favourite, again after every change. */
    fun isFavorite(profileId: String, streamId: String): Flow<Boolean> = db.observe { contains(profileId, MOVIE, streamId) }

    /** Whether the series is a favourite, again after every change. */
    fun isFavourite(profileId: String, seriesId: String): Flow<Boolean> = db.observe { contains(profileId, SERIES, seriesId) }

    /**
     * The mapper yields true for each matching row; any match makes the list non-empty.
     */
    fun contains(profileId: String, kind: String, itemId: String): Boolean = db.query(
        "SELECT 1 FROM favourite WHERE profile_id = ? AND kind = ? AND item_id = ?", arrayOf(profileId, kind, itemId)
    ) { true }.isNotEmpty()

    fun insert(profileId: String, kind: String, itemId: String) {
        db.replace("favourite", "profile_id" to profileId, "kind" to kind, "item_id" to itemId)
    }

    fun delete(profileId: String, kind: String, itemId: String) {
        db.write { delete("favourite", "profile_id = ? AND kind = ? AND item_id = ?", arrayOf(profileId, kind, itemId)) }
    }

    fun getIds(profileId: String, kind: String): List<String> = db.query(
        "SELECT item_id FROM favourite WHERE profile_id = ? AND kind = ?", arrayOf(profileId, kind)
    ) { it.getString(0) }

    companion object {
        const val MOVIE = "movie"
        const val SERIES = "series"
    }
}

class WatchHistoryDao(private val db: TvDatabase) {
    private fun key(h: SeriesWatchHistory) = key(h.seriesId, h.seasonId, h.episodeId)
    /**
     * One string keys an episode: series 12, season 3 and episode 45 give "12/3/45".
     */
    private fun key(seriesId: String, seasonId: String, episodeId: String) = "$seriesId/$seasonId/$episodeId"

    /** The stored position of an episode, or a new entry at position 0. */
    fun getWatchHistory(profileId: String, seriesId: String, seasonId: String, episodeId: String): SeriesWatchHistory =
        db.query(
            "SELECT data FROM watch_history WHERE profile_id = ? AND kind = 'series' AND item_id = ?",
            arrayOf(profileId, key(seriesId, seasonId, episodeId))
        ) { db.json.decodeFromString<SeriesWatchHistory>(it.getString(0)) }.firstOrNull()
            ?: SeriesWatchHistory(profileId, seriesId, seasonId, episodeId, 0L, 0L)

    fun insert(history: SeriesWatchHistory) {
        // kind separates episode rows from movie rows in the shared watch_history table.
        db.replace(
            "watch_history", "profile_id" to history.profileId, "kind" to "series", "item_id" to key(history),
            "data" to db.json.encodeToString(history),
        )
    }

    fun getMovieWatchHistory(profileId: String, streamId: String): MovieWatchHistory? = db.query(
        "SELECT data FROM watch_history WHERE profile_id = ? AND kind = 'movie' AND item_id = ?", arrayOf(profileId, streamId)
    ) { db.json.decodeFromString<MovieWatchHistory>(it.getString(0)) }.firstOrNull()

    /**
     * Movies are keyed by stream id alone.
     */
    fun insert(history: MovieWatchHistory) {
        db.replace(
            "watch_history", "profile_id" to history.profileId, "kind" to "movie", "item_id" to history.streamId,
            "data" to db.json.encodeToString(history),
        )
    }
}

class SeriesHistoryDao(private val db: TvDatabase) {
    fun insert(history: SeriesHistory) {
        // updated records the write time that getSeriesIds orders by, so picking a series again
        // moves it to the front; a null seriesId is stored as the text "null".
        db.replace(
            "series_history", "profile_id" to history.profileId, "series_id" to history.seriesId.toString(),
            "updated" to System.currentTimeMillis(), "data" to db.json.encodeToString(history),
        )
    }

    /**
     * No row gives null.
     */
    fun get(profileId: String, seriesId: String): SeriesHistory? = db.query(
        "SELECT data FROM series_history WHERE profile_id = ? AND series_id = ?", arrayOf(profileId, seriesId)
    ) { db.json.decodeFromString<SeriesHistory>(it.getString(0)) }.firstOrNull()

    fun getSeriesHistory(profileId: String, seriesId: String): Flow<SeriesHistory?> = db.observe { get(profileId, seriesId) }

    /** Series ids of the profile, most recently picked first. */
    fun getSeriesIds(profileId: String): List<String> = db.query(
        "SELECT series_id FROM series_history WHERE profile_id = ? ORDER BY updated DESC", arrayOf(profileId)
    ) { it.getString(0) }
}

class SortOrderDao(private val db: TvDatabase) {
    /**
     * The data column holds a JSON array of strings; a missing row gives an empty list.
     */
    fun get(profileId: String, kind: String): List<String> = db.query(
        "SELECT data FROM sort_order WHERE profile_id = ? AND kind = ?", arrayOf(profileId, kind)
    ) { db.json.decodeFromString<List<String>>(it.getString(0)) }.firstOrNull().orEmpty()
}
