/*
 * Serial variant of ActiveProgramDetail that adds no fields and only narrows copy, so copies stay
 * ActiveSerialDetail.
 */
package com.norvolio.wannawell.domain.model.challenge.serial

import androidx.annotation.Keep

import challenge.AboutChallenge
import com.norvolio.wannawell.domain.model.challenge.program.ActiveProgramDetail
import app.community.Community
import app.challenge4.Program
import task.Task

@Keep
class ActiveSerialDetail(
    about: AboutChallenge,
    program: Program,
    totalDays: Int,
    tasks: List<Task>,
    community: Community?
) : ActiveProgramDetail(
    about = about,
    program = program,
    totalDays = totalDays,
    tasks = tasks,
    community = community
) {
    /**
     * An override cannot declare defaults, so it inherits those of the base copy; copy(tasks = x)
     * keeps the other fields and still yields ActiveSerialDetail.
     */
    override fun copy(
        about: AboutChallenge,
        program: Program,
        totalDays: Int,
        tasks: List<Task>,
        community: Community?
    ): ActiveSerialDetail = ActiveSerialDetail(about, program, totalDays, tasks, community)
}
