package app.challenge.model

/** The label of the day part, as the My Day headers ask it. */
fun DayPart.getLabelRes(): Int = labelRes

/** The icon of the day part, if it has one, as the My Day headers ask it. */
fun DayPart.getIconRes(): Int? = iconRes
