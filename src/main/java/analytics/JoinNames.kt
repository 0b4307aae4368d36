package analytics

/** This name, or nameEn when that is not empty (the English name is preferred). */
fun String.firstNonEmpty(nameEn: String): String = if (nameEn.isNotEmpty()) nameEn else this
