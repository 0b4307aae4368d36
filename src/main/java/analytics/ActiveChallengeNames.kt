package analytics

import app.challenge4.Challenge

/** The challenge's name as the events carry it: the English name when set. */
fun Challenge.toSegmentName(): String = firstNonEmpty(name, nameEn)
