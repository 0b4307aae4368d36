package com.norvolio.wannawell.domain.handler.challenge

import androidx.annotation.Keep
import qb.a_2
import qb.c_2

/**
 * Both fields default to null, so Type() with no arguments is valid.
 */
@Keep
data class Type(

        @c_2("id")
        @a_2
        val id: String? = null,

        @c_2("name")
        @a_2
        val name: String? = null)
