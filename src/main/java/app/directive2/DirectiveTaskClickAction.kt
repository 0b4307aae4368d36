package app.directive2

import app.challenge.model.DirectiveTask

/** What a directive task card does with its task when one of its parts is clicked. */
typealias DirectiveTaskClickAction = (DirectiveTask) -> Unit
