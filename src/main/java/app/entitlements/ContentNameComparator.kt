/*
 * Orders progressed content by the natural ordering of its content's name, so items with names "B"
 * then "A" come out as "A", "B".
 */
package app.entitlements

import app.content.Content
import app.content.ProgressedContent
import java.util.Comparator

class ContentNameComparator : Comparator<ProgressedContent?> {

    private val comparator: Comparator<Content> = Comparator.comparing(Content::name)

    override fun compare(first: ProgressedContent?, second: ProgressedContent?) =
        comparator.compare(first?.content, second?.content)
}
