/*
 * Wraps the My Day section list with the section the screen is scrolled to; create passes the
 * given scrolled section through orElse, with the first Header as a fresh, not-user-scrolled
 * fallback.
 */
package com.norvolio.wannawell.ui.myday

import app.common.orElse
import app.myday2.MyDaySection

class DaySections private constructor(
    val sections: List<MyDaySection>,
    val scrolledSection: ScrolledSection?,
) {
    companion object DaySectionsFactory {
        fun empty(): DaySections {
            return DaySections(emptyList(), null)
        }

        fun create(
            sections: List<MyDaySection>,
            scrolledSection: ScrolledSection?,
        ): DaySections {
            return DaySections(
                sections = sections,
                scrolledSection = scrolledSection.orElse {
                    // If the list holds no Header, this fallback yields null.
                    sections
                        .filterIsInstance<MyDaySection.Header>()
                        .firstOrNull()
                        ?.let { ScrolledSection.create(it) }
                },
            )
        }
    }
}
