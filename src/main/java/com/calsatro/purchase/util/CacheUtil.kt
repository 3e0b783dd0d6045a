/*
 * Keeps checklist answers in a local SQLite table and reloads them into the questions screen.
 * getOrCreateCache looks for the table in sqlite_master: if found, getCacheAnswers loads the rows
 * for the order into activity.localAnswers and then populates the questions; if not, the questions
 * are populated and createCache makes the table. saveToCache writes one row per answer, and
 * deleteCache drops the table. Database work runs in doAsync background blocks and activity
 * updates go through uiThread, while SQLite and state errors are printed and swallowed.
 */
package com.calsatro.purchase.util

import android.database.sqlite.SQLiteException
import com.calsatro.purchase.ui.questions.QuestionsActivity
import com.calsatro.purchase.ui.questions.database
import io.swagger.client.models.ChecklistQuestionAnswer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.jetbrains.anko.db.INTEGER
import org.jetbrains.anko.db.PRIMARY_KEY
import org.jetbrains.anko.db.TEXT
import org.jetbrains.anko.db.UNIQUE
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.db.createTable
import org.jetbrains.anko.db.dropTable
import org.jetbrains.anko.db.parseList
import org.jetbrains.anko.db.replace
import org.jetbrains.anko.db.rowParser
import org.jetbrains.anko.db.select
import org.jetbrains.anko.uiThread

const val CACHE_ANSWERS = "CachedAnswers"

fun deleteCache(activity: QuestionsActivity) {
    activity.doAsync {
        try {
            activity.database.use {
                // Passing true makes this DROP TABLE IF EXISTS, so deleting when no cache table
                // exists is not an error.
                dropTable(CACHE_ANSWERS, true)
            }
        } catch (e: IllegalStateException) {
            println(e.localizedMessage)
        } catch (e: SQLiteException) {
            println(e.localizedMessage)
        }
    }
}

fun getOrCreateCache(activity: QuestionsActivity, orderId: Int) {
    activity.doAsync {
        try {
            // Number of cache tables found in sqlite_master
            val tables = activity.database.use {
                query("sqlite_master", arrayOf("name"),
                        "name='$CACHE_ANSWERS' AND type='table'", null,
                        null, null, null, null).use { it.count }
            }

            // The sqlite_master count is 1 when the table exists and 0 otherwise, so only an
            // existing table leads to loading cached answers.
            if (tables == 1)
                uiThread {
                    getCacheAnswers(activity, orderId)
                }
            else
                uiThread {
                    // Questions are shown at once with no cached answers; the table is created
                    // afterwards on its own background task.
                    activity.callPopulateQuestions()
                    createCache(activity)
                }
        } catch (e: IllegalStateException) {
            println(e.localizedMessage)
            // On a database failure the questions are still populated, just without cached
            // answers.
            uiThread { activity.callPopulateQuestions() }
        } catch (e: SQLiteException) {
            println(e.localizedMessage)
            uiThread { activity.callPopulateQuestions() }
        }
    }
}

fun getCacheAnswers(activity: QuestionsActivity, orderId: Int) {
    // This runs on the UI thread because getOrCreateCache calls it from a uiThread block.
    activity.showLoading(true)
    // The date column holds Date.toString() output
    val parser = rowParser { id: Int, value: String, date: String, orderId: Int ->
        ChecklistQuestionAnswer(
                checklistQuestionId = id,
                orderDetailId = orderId,
                value = value,
                dateCreated = SimpleDateFormat(DATE_TO_STRING_FORMAT, Locale.US).parse(date))
    }

    activity.doAsync {
        try {
            val answers = activity.database.use {
                select(CACHE_ANSWERS)
                        .whereArgs("orderId == {orderId}", "orderId" to orderId)
                        .exec { parseList(parser) }
            }

            // Each answer is posted as its own UI task. The parser always sets checklistQuestionId
            // from the id column, so the !! holds for every row.
            answers.forEach { answer ->
                uiThread { activity.localAnswers[answer.checklistQuestionId!!] = answer }
            }
        } catch (e: IllegalStateException) {
            println(e.localizedMessage)
        } catch (e: SQLiteException) {
            println(e.localizedMessage)
        } finally {
            // Because of finally, loading is hidden and questions are populated even after a
            // failure. This task is posted after the per-answer tasks, so those run first and
            // localAnswers is filled beforehand.
            uiThread {
                activity.showLoading(false)
                activity.callPopulateQuestions()
            }
        }
    }
}

fun createCache(activity: QuestionsActivity) {
    activity.doAsync {
        try {
            activity.database.use {
                // Passing true adds IF NOT EXISTS, so a repeated call leaves an existing table and
                // its rows alone.
                createTable(CACHE_ANSWERS, true,
                        "id" to INTEGER + PRIMARY_KEY + UNIQUE,
                        "value" to TEXT,
                        "date" to TEXT,
                        "orderId" to INTEGER)
            }
        } catch (e: IllegalStateException) {
            println(e.localizedMessage)
        } catch (e: SQLiteException) {
            println(e.localizedMessage)
        }
    }
}

fun saveToCache(activity: QuestionsActivity, questionId: Int, value: String, orderId: Int) {
    activity.doAsync {
        try {
            activity.database.use {
                // replace inserts or overwrites by primary key, so saving a questionId again keeps
                // only the newest value, date and orderId for that id.
                replace(CACHE_ANSWERS,
                        "id" to questionId,
                        "value" to value,
                        "date" to Date().toString(),
                        "orderId" to orderId)
            }
        } catch (e: IllegalStateException) {
            println(e.localizedMessage)
        } catch (e: SQLiteException) {
            println(e.localizedMessage)
        }
    }
}
