package analytics

import app.challenge4.Program

/** The program's name for the events (English when it has one). */
fun Program.localizedDeviceName(): String = EventNameUtils.firstNonEmpty(name, nameEn)
