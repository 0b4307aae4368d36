/*
 * Models a shared image URL as either a Square or a Rectangle shape.
 */
package com.norvolio.wannawell.domain.model.article

import androidx.annotation.Keep

import java.io.Serializable

@Keep
sealed class ShareImage(val url: String) : Serializable {

    class Square(url: String) : ShareImage(url)
    class Rectangle(url: String) : ShareImage(url)

    val isSquare: Boolean get() = this is Square
    val isRectangle: Boolean get() = this is Rectangle

    /**
     * Sort key: Square gives 0 and Rectangle gives 1, so an ascending sort puts squares first.
     */
    fun order() = when (this) {
        is Square -> 0
        is Rectangle -> 1
    }
}
