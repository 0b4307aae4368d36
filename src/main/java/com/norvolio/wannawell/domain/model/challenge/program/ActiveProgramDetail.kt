/*
 * Program detail that adds a total day count, tasks and an optional community to the program and
 * about data held by the base class.
 */
package com.norvolio.wannawell.domain.model.challenge.program

import androidx.annotation.Keep

import challenge.AboutChallenge
import app.community.Community
import app.challenge4.Program
import task.Task

@Keep
open class ActiveProgramDetail(
    about: AboutChallenge,
    program: Program,
    val totalDays: Int,
    val tasks: List<Task>,
    val community: Community?
) : BaseProgramDetail(
    program = program,
    about = about
) {
    /**
     * A hand-written copy, because an open class cannot be a data class; omitted arguments keep
     * their current values, and subclasses override it to return their own type.
     */
    open fun copy(
        about: AboutChallenge = this.about,
        program: Program = this.program,
        totalDays: Int = this.totalDays,
        tasks: List<Task> = this.tasks,
        community: Community? = this.community
    ): ActiveProgramDetail = ActiveProgramDetail(about, program, totalDays, tasks, community)
}
