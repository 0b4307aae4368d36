/*
 * Replaces RecyclerView decorations built from a builder block, so bind code can call these
 * helpers repeatedly instead of adding a new decoration each time.
 */
package app.challenge.ui

import androidx.recyclerview.widget.RecyclerView

// Replaces earlier decorations of the same type; does nothing if an equal one is already set.
fun RecyclerView.setDividerDecoration(builder: RecipeItemDecoration.Companion.Builder.() -> Unit) {
    // Applies the caller's block to a fresh builder and builds the candidate decoration.
    val itemDecoration = RecipeItemDecoration.Companion.Builder().let {
        it.builder()
        it.build()
    }

    val indexes = mutableListOf<Int>()
    // The return is non-local because runCatching and repeat are inline, so an equal match exits
    // the whole function. An exception during the scan is swallowed, and the indexes found up to
    // that point are kept.
    runCatching {
        repeat(itemDecorationCount) {
            val decoration = getItemDecorationAt(it)
            if (decoration is RecipeItemDecoration) {
                if (decoration == itemDecoration) {
                    return
                } else {
                    indexes.add(it)
                }
            }
        }
    }

    indexes.forEach { removeItemDecorationAt(it) }
    addItemDecoration(itemDecoration)
}

// Replaces earlier spacing decorations; does nothing if an equal one is already set.
fun RecyclerView.spacing(builder: SpacingItemDecoration.SpacingBuilder.() -> Unit) {
    val itemDecoration = SpacingItemDecoration.SpacingBuilder().let {
        it.builder()
        it.build()
    }

    val indexes = mutableListOf<Int>()
    runCatching {
        repeat(itemDecorationCount) {
            val decoration = getItemDecorationAt(it)
            if (decoration is SpacingItemDecoration) {
                // Example: the existing spacings have right 8, then right 4, and the new one has
                // right 4. Index 0 is collected, index 1 matches, and the function returns with
                // both left in place.
                if (decoration == itemDecoration) {
                    return
                } else {
                    indexes.add(it)
                }

            }
        }
    }

    indexes.forEach { removeItemDecorationAt(it) }
    addItemDecoration(itemDecoration)
}
