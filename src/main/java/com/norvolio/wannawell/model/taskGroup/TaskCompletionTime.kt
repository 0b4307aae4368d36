/*
 * Empty class with no fields or members, which @Keep stops code shrinking from removing.
 */
package com.norvolio.wannawell.model.taskGroup

import androidx.annotation.Keep

@Keep
class TaskCompletionTime
