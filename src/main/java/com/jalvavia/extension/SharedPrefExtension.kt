/*
 * Gives the app one SharedPreferences file and one Json setup under many alias names, so every
 * caller reads and writes the same store. The Json ignores unknown keys, writes default values,
 * replaces invalid values with defaults and accepts loose syntax. putPref picks the typed setter
 * from the value's runtime type.
 */
@file:JvmName("SharedPrefExtensionKt")

package com.jalvavia.extension

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.json.Json

/** The one preferences file of the app. */
const val PREFS_NAME = "tv_manager_prefs"

/** The one Json of the app, under all the names the code uses. */
@JvmField
val json: Json = Json { ignoreUnknownKeys = true; encodeDefaults = true; coerceInputValues = true; isLenient = true }
/**
 * Every alias returns the same instance, so the settings cannot differ between callers.
 */
val jsonParser: Json get() = json
val gson: Json get() = json
val converter: Json get() = json
val prefJson: Json get() = json
val sharedPrefJson: Json get() = json
val profileGson: Json get() = json

/**
 * Android hands back the same object for the same file name, so all the aliases below share one
 * in-memory cache.
 */
fun Context.preferences(): SharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

fun Context.sharedPref(): SharedPreferences = preferences()
/**
 * Renamed for Java because its getter would otherwise clash with getSharedPref below.
 */
val Context.sharedPref: SharedPreferences @JvmName("sharedPrefProperty") get() = preferences()
/**
 * Renamed because on the JVM it would have the same signature as the Context.sharedPref()
 * extension.
 */
@JvmName("sharedPrefOf")
fun sharedPref(context: Context): SharedPreferences = context.preferences()

fun Context.sharedPrefs(): SharedPreferences = preferences()
@JvmName("sharedPrefsOf")
fun sharedPrefs(context: Context): SharedPreferences = context.preferences()

val Context.sharedPreferences: SharedPreferences get() = preferences()
/**
 * Renamed because it would otherwise clash with the top-level sharedPreferences(context) below.
 */
@JvmName("sharedPreferencesExt")
fun Context.sharedPreferences(): SharedPreferences = preferences()
fun sharedPreferences(context: Context): SharedPreferences = context.preferences()

fun Context.getSharedPref(): SharedPreferences = preferences()
fun getSharedPrefs(context: Context): SharedPreferences = context.preferences()
fun getPrefs(context: Context): SharedPreferences = context.preferences()

/** The text stored under [key], or "" when there is none. */
fun Context.getPrefString(key: String): String = preferences().getString(key, "") ?: ""
fun getSharedPrefString(context: Context, key: String): String = context.getPrefString(key)
fun getString(context: Context, key: String): String = context.getPrefString(key)

/**
 * A missing key gives default; a key stored with another type throws ClassCastException.
 */
fun Context.getPrefBoolean(key: String, default: Boolean = false): Boolean = preferences().getBoolean(key, default)
fun isFlagSet(context: Context, key: String): Boolean = context.getPrefBoolean(key)

/** Stores [value] under [key] (Boolean, Int, Long, Float or text; null removes it). */
fun putPref(context: Context, key: String, value: Any?) {
    // Written with apply, so the change shows in memory at once and reaches disk later.
    context.preferences().edit().apply {
        // Int is tested before Long, so 5 stays an Int and must be read with getInt. A Double or
        // any other type is stored as text, so 1.5 reads back only as the string "1.5".
        when (value) {
            null -> remove(key)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> putString(key, value.toString())
        }
    }.apply()
}
