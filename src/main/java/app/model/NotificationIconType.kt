/*
 * Maps raw notification icon strings to enum constants, returning UNKNOWN__ for values this client
 * does not list.
 */
package app.model

import com.apollographql.apollo3.api.EnumType

enum class NotificationIconType(
  val label: String,
) {
  Challenge("Challenge"),
  Task("Task"),
  Timer("Timer"),
  Community("Community"),
  Article("Article"),
  Recipe("Recipe"),
  Badge("Badge"),
  Promotion("Promotion"),
  Discount("Discount"),
  DirectMessage("DirectMessage"),
  Feedback("Feedback"),
  PrivateCommunity("PrivateCommunity"),
  Event("Event"),
  UNKNOWN__("UNKNOWN__");

  companion object Adapter {
    /**
     * Registered under the schema name NotificationIconTypeEnum rather than the Kotlin class name;
     * the thirteen listed values match the non-fallback constants.
     */
    val descriptor: EnumType = EnumType("NotificationIconTypeEnum", listOf("Challenge", "Task", "Timer",
        "Community", "Article", "Recipe", "Badge", "Promotion", "Discount", "DirectMessage", "Feedback",
        "PrivateCommunity", "Event"))

    /**
     * Matching is exact and case-sensitive, so "directMessage" returns UNKNOWN__; a new constant
     * needs a branch here as well as in the descriptor list.
     */
    fun fromRawValue(rawValue: String): NotificationIconType = when (rawValue) {
      "Challenge" -> Challenge
      "Task" -> Task
      "Timer" -> Timer
      "Community" -> Community
      "Article" -> Article
      "Recipe" -> Recipe
      "Badge" -> Badge
      "Promotion" -> Promotion
      "Discount" -> Discount
      "DirectMessage" -> DirectMessage
      "Feedback" -> Feedback
      "PrivateCommunity" -> PrivateCommunity
      "Event" -> Event
      else -> UNKNOWN__
    }
  }
}
