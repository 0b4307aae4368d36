package app.model

/**
 * Never instantiated. Only its companion pairs the name Date with java.util.Date.
 */
abstract class Date {
  companion object {
    val type: com.apollographql.apollo3.api.CustomScalarType = com.apollographql.apollo3.api.CustomScalarType("Date", "java.util.Date")
  }
}
