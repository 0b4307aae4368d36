package analytics

import solrarex.SolraRex

/** The guided program's name for the events (English when it has one). */
fun localizedRecordName(program: SolraRex): String = EventNameUtils.firstNonEmpty(program.name, program.nameEn)
