/*
 * Wraps a Postgres JDBC Quill context that uses snake-case names, and adds migrate, which creates
 * a table for a case class from its field names and ColumnType givens.
 */
package io.github.liewhite.sqlx
import io.getquill.*
import scala.compiletime.*
import scala.deriving.Mirror

class ColumnType[T](val sql: String)
object ColumnType {
    given ColumnType[java.time.ZonedDateTime] = ColumnType("TIMESTAMPTZ NOT NULL")
    given ColumnType[BigInt] = ColumnType("NUMERIC NOT NULL")
    given ColumnType[Array[Byte]] = ColumnType("BYTEA NOT NULL")
    /**
     * Option fields drop the NOT NULL suffix, so Option[BigInt] maps to a nullable NUMERIC column.
     */
    given [T](using t: ColumnType[T]): ColumnType[Option[T]] = ColumnType(t.sql.stripSuffix(" NOT NULL"))
}

class QuillPostgresContext(datasource: javax.sql.DataSource) extends PostgresJdbcContext(SnakeCase, datasource) {
    inline def query[T]: EntityQuery[T] = io.getquill.query[T]

    inline def migrate[T](using m: Mirror.ProductOf[T]): Unit = {
        val names = constValueTuple[m.MirroredElemLabels].productIterator
        // Compilation fails if any field type lacks a ColumnType given.
        val types = summonAll[Tuple.Map[m.MirroredElemTypes, ColumnType] & Tuple].productIterator
        val columns = names.zip(types).map((n, t) => s"${naming.column(n.toString)} ${t.asInstanceOf[ColumnType[?]].sql}")
        // IF NOT EXISTS leaves an existing table unchanged, even when its columns differ.
        executeAction(s"CREATE TABLE IF NOT EXISTS ${naming.table(constValue[m.MirroredLabel])} (${columns.mkString(", ")})")(io.getquill.context.ExecutionInfo.unknown, ())
    }
}
