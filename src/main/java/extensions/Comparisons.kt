package extensions

/** True when this number is present and not below [minimum]; a missing number never is. */
infix fun Int?.isAtLeast(minimum: Int): Boolean = this != null && this >= minimum
