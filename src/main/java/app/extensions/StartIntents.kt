package app.extensions

import android.content.Intent

/** The flags that open an activity as the root of a new task, clearing the old one. */
fun newTaskFlags(): Int = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
