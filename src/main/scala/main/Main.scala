/*
 * Builds a Hikari-pooled Postgres Quill context from a fixed config, then inserts one F row and
 * prints each row read back from F's table.
 */
package main
import com.zaxxer.hikari.HikariDataSource
import io.getquill.*
import io.github.liewhite.common.given
import io.github.liewhite.sqlx.DBConfig
import java.time.ZonedDateTime

@main
def main: Unit =
    val config = DBConfig("localhost", "dbuser", "test")
    val ctx = {
        // use hikari
        val prefix = "jdbc:postgresql://"
        val defaultPort = 5432
        val port = config.port match {
            case Some(p) => p
            case None    => defaultPort
        }
        val datasource = new HikariDataSource();
        datasource.setJdbcUrl(s"${prefix}${config.host}:${port}/${config.db}");
        datasource.setUsername(config.username);
        // The password is only set when present.
        if (config.password.isDefined) {
            datasource.setPassword(config.password.get);
        }
        io.github.liewhite.sqlx.QuillPostgresContext(datasource)
    }
    import ctx.*

    ctx.migrate[F]
    ctx.run(
      ctx.query[F].insertValue(
        lift(F(Some(ZonedDateTime.now()), Some(-123), "1111".getBytes))
      )
    )
    val rows = ctx.run(
        ctx.query[F].map(f => f)
    )
    rows.foreach(row => {
        println(row)
    })
