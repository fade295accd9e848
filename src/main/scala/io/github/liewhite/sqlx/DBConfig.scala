/*
 * Connection settings, where port and password default to absent when omitted.
 */
package io.github.liewhite.sqlx

case class DBConfig(host: String, username: String, db: String, port: Option[Int] = None, password: Option[String] = None)
