/*
 * Lets Quill store BigInt fields as BigDecimal values and read them back.
 */
package io.github.liewhite.common
import io.getquill.MappedEncoding

given MappedEncoding[BigInt, BigDecimal] = MappedEncoding(BigDecimal(_))
given MappedEncoding[BigDecimal, BigInt] = MappedEncoding(_.toBigInt)
