/*
 * Common base that holds the program and about data shared by the active and passive details.
 */
package com.norvolio.wannawell.domain.model.challenge.program

import androidx.annotation.Keep

import challenge.AboutChallenge
import app.challenge4.Program

@Keep
abstract class BaseProgramDetail(
    val program: Program,
    val about: AboutChallenge
)
