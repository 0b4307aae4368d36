package app.model

/**
 * Input naming one directive of a task by its id.
 */
data class DirectiveInput(
  val directiveId: String
)
