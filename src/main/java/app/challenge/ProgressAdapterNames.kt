package app.challenge

import app.binding.TaskGroupItemBinding

// The task group row's views under the names ProgressAdapter binds.
internal val TaskGroupItemBinding.progress get() = taskGroupProgress
internal val TaskGroupItemBinding.name get() = taskGroupName
internal val TaskGroupItemBinding.description get() = taskGroupDescription
