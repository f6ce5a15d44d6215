package com.android.x.host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/**
 * Stands in for the telephony carriers provider (content://telephony/carriers, served by the phone
 * process on a device; Robolectric has none). Rows live in an in-memory SQLite table with _id and
 * the APN columns of db/APN2; selections and their arguments go to SQLite as the caller gives them.
 */
class CarriersProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE carriers (_id INTEGER PRIMARY KEY, " +
                COLUMNS.joinToString(", ") { "$it TEXT" } + ")")
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        db.query("carriers", projection, selection, selectionArgs, null, null, sortOrder)

    // null when SQLite refuses the row (e.g. an _id that is already taken)
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val id = db.insert("carriers", null, values)
        return if (id < 0) null else ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<out String>?) =
        db.update("carriers", values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) =
        db.delete("carriers", selection, selectionArgs)

    override fun getType(uri: Uri): String? = null

    companion object {
        val COLUMNS = listOf("name", "mcc", "mnc", "apn", "user", "server", "password", "proxy",
            "port", "mmsproxy", "mmsport", "mmsc", "authtype", "type", "protocol",
            "roaming_protocol", "carrier_enabled", "mvno_type", "mvno_match_data")
    }
}
