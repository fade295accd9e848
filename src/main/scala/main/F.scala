/*
 * Row type with an optional timestamp, optional integer and raw bytes.
 */
package main
import io.github.liewhite.common.given
import java.time.ZonedDateTime

case class F(Dt: Option[ZonedDateTime], Value: Option[BigInt], Address: Array[Byte])
