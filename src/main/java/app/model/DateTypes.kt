package app.model

/**
 * Never instantiated. Only its companion pairs the name Date with java.util.Date.
 */
abstract class Date {
  companion object {
    val type: l2.l_2 = l2.l_2("Date", "java.util.Date")
  }
}
