/*
 * Declares the Date custom scalar, which Apollo maps to java.util.Date.
 */
package app.model

import com.apollographql.apollo3.api.CustomScalarType
abstract class Date {
  companion object {
    val type: CustomScalarType = CustomScalarType("Date", "java.util.Date")
  }
}
