/*
 * Keeps one shared SQLite helper for an answer cache, a single table holding a text value, a date
 * and an order id under an integer key. Callers reach it through `instance()`, which creates it on
 * the first call. The schema version is 1.
 */
package com.calsatro.purchase.ui.questions

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.db.INTEGER
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper
import org.jetbrains.anko.db.PRIMARY_KEY
import org.jetbrains.anko.db.TEXT
import org.jetbrains.anko.db.UNIQUE
import org.jetbrains.anko.db.createTable
import org.jetbrains.anko.db.dropTable

class DatabaseHelper(ctx: Context) : ManagedSQLiteOpenHelper(ctx, "AnswerCache", null, 1) {
    companion object {
        private var databaseInstance: DatabaseHelper? = null

        /**
         * Synchronized so that threads calling at the same moment cannot build two helpers.
         */
        @Synchronized
        fun instance(context: Context): DatabaseHelper {
            if (databaseInstance == null) {
                // Uses the application context, so the long-lived instance does not hold on to an
                // Activity.
                databaseInstance = DatabaseHelper(context.applicationContext)
            }
            return databaseInstance!!
        }
    }

    override fun onCreate(database: SQLiteDatabase) {
        // `true` adds IF NOT EXISTS, so running this again after the table exists does not fail.
        database.createTable(
            "CachedAnswers", true,
            "id" to INTEGER + PRIMARY_KEY + UNIQUE,
            "value" to TEXT,
            "date" to TEXT,
            "orderId" to INTEGER
        )
    }

    /**
     * Cached answers are discarded on any version change, and the table is made anew.
     */
    override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        database.dropTable("CachedAnswers", true)
        onCreate(database)
    }
}
