package analytics

import app.challenge4.Challenge

/** A challenge's name for analytics events: the local name, or else the English one. */
fun Challenge.localizedDeviceName(): String = name.ifEmpty { nameEn }
