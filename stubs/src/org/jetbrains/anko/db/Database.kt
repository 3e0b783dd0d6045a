// Stand-in for Anko SQLite (org.jetbrains.anko:anko-sqlite, not served): the helper, table and
// query calls the answer cache makes, done on Android's SQLite with values bound as parameters.
package org.jetbrains.anko.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

abstract class ManagedSQLiteOpenHelper(ctx: Context, name: String?, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    SQLiteOpenHelper(ctx, name, factory, version) {

    /**
     * Runs f on the writable database and leaves it open, unlike Anko, which counts open uses and
     * closes the database when the last one ends.
     */
    @Synchronized
    fun <T> use(f: SQLiteDatabase.() -> T): T = writableDatabase.f()
}

class SqlType(val definition: String) {
    operator fun plus(modifier: SqlTypeModifier) = SqlType("$definition ${modifier.definition}")
}

class SqlTypeModifier(val definition: String)

val INTEGER = SqlType("INTEGER")
val TEXT = SqlType("TEXT")
val PRIMARY_KEY = SqlTypeModifier("PRIMARY KEY")
val UNIQUE = SqlTypeModifier("UNIQUE")

fun SQLiteDatabase.createTable(tableName: String, ifNotExists: Boolean, vararg columns: Pair<String, SqlType>) {
    val ifNotExistsText = if (ifNotExists) "IF NOT EXISTS " else ""
    execSQL("CREATE TABLE $ifNotExistsText`$tableName`(" + columns.joinToString { "`${it.first}` ${it.second.definition}" } + ")")
}

fun SQLiteDatabase.dropTable(tableName: String, ifExists: Boolean) {
    execSQL("DROP TABLE " + (if (ifExists) "IF EXISTS " else "") + "`$tableName`")
}

fun SQLiteDatabase.replace(tableName: String, vararg values: Pair<String, Any?>): Long {
    val content = ContentValues()
    values.forEach { (column, value) ->
        when (value) {
            null -> content.putNull(column)
            is Int -> content.put(column, value)
            is Long -> content.put(column, value)
            is Double -> content.put(column, value)
            else -> content.put(column, value.toString())
        }
    }
    return replace(tableName, null, content)
}

fun SQLiteDatabase.select(tableName: String) = SelectQueryBuilder(this, tableName)

/** A select whose {name} placeholders in the where clause are bound as parameters. */
class SelectQueryBuilder(private val database: SQLiteDatabase, private val tableName: String) {
    private var selection: String? = null
    private var selectionArgs: Array<String>? = null

    fun whereArgs(select: String, vararg args: Pair<String, Any>): SelectQueryBuilder {
        val bound = ArrayList<String>()
        // Each placeholder becomes ? and its value is bound in order, unlike Anko, which writes
        // each escaped value into the SQL text; a name with no argument throws
        // NoSuchElementException here rather than Anko's IllegalStateException.
        selection = Regex("\\{(\\w+)\\}").replace(select) { match ->
            bound.add(args.first { it.first == match.groupValues[1] }.second.toString())
            "?"
        }
        selectionArgs = bound.toTypedArray()
        return this
    }

    fun <T> exec(f: Cursor.() -> T): T =
        database.query(tableName, null, selection, selectionArgs, null, null, null).use { it.f() }
}

fun interface RowParser<T> {
    fun parseRow(columns: Array<Any?>): T
}

/** Each column's value converted to the type the parser's parameter asks for. */
inline fun <reified T1, reified T2, reified T3, reified T4, R> rowParser(crossinline parser: (T1, T2, T3, T4) -> R): RowParser<R> =
    RowParser { columns -> parser(column(columns[0]), column(columns[1]), column(columns[2]), column(columns[3])) }

inline fun <reified T> column(value: Any?): T = when {
    value is Long && T::class == Int::class -> value.toInt() as T
    T::class == String::class -> value?.toString() as T
    else -> value as T
}

fun <T> Cursor.parseList(parser: RowParser<T>): List<T> {
    val rows = ArrayList<T>()
    while (moveToNext()) {
        rows.add(parser.parseRow(Array(columnCount) { i ->
            when (getType(i)) {
                Cursor.FIELD_TYPE_NULL -> null
                Cursor.FIELD_TYPE_INTEGER -> getLong(i)
                Cursor.FIELD_TYPE_FLOAT -> getDouble(i)
                else -> getString(i)
            }
        }))
    }
    return rows
}
