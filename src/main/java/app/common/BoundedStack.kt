/*
 * Keeps a last-in-first-out stack of at most capacity items, dropping the bottom item when pushing
 * onto a full stack, and calls one registered listener after each push or pop only.
 */
package app.common

import java.util.Stack

class BoundedStack(private val capacity: Int) : Stack<Any?>() {

    interface ChangeListener {
        fun onChanged()
    }

    private var listener: ChangeListener? = null

    fun getOrNull(index: Int): Any? {
        return if (index < size) get(index) else null
    }

    fun setChangeListener(listener: ChangeListener) {
        this.listener = listener
    }

    /** Sets the change listener from a function. */
    fun setListener(onChanged: () -> Unit) = setChangeListener(object : ChangeListener {
        override fun onChanged() = onChanged()
    })

    override fun push(item: Any?): Any? {
        // Index 0 is the bottom, so with capacity 3 holding a, b, c, pushing d leaves b, c, d.
        if (size == capacity) {
            removeAt(0)
        }

        return super.push(item).also {
            listener?.onChanged()
        }
    }

    override fun pop(): Any? {
        return super.pop().also {
            listener?.onChanged()
        }
    }
}
