package app.graphql.adapter

import app.adapter.GoalInputAdapter
import app.adapter.ScalarStringAdapter
import app.graphql.EditUserProfileMutation
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object UserInputAdapter2 : b_2<EditUserProfileMutation> {
  /**
   * a() always throws IllegalStateException, so this adapter can only write, never read.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2):
      EditUserProfileMutation = throw IllegalStateException("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: EditUserProfileMutation
  ) {
    // Each field below is written only when its value is a b0_2.c_2. For any other value neither
    // the key nor a value appears in the output.
    if (value.email is b0_2.c_2) {
      writer.q("email")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.email)
    }
    if (value.firstName is b0_2.c_2) {
      writer.q("firstName")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.firstName)
    }
    if (value.lastName is b0_2.c_2) {
      writer.q("lastName")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.lastName)
    }
    if (value.goalPriorities is b0_2.c_2) {
      writer.q("goalPriorities")
      d_2.e(d_2.b(d_2.a(d_2.b(d_2.d(GoalInputAdapter, false, 1, null))))).d(writer,
          customScalarAdapters, value.goalPriorities)
    }
    if (value.age is b0_2.c_2) {
      writer.q("age")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.age)
    }
    if (value.height is b0_2.c_2) {
      writer.q("height")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.height)
    }
    if (value.weight is b0_2.c_2) {
      writer.q("weight")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.weight)
    }
    if (value.gender is b0_2.c_2) {
      writer.q("gender")
      d_2.e(d_2.b(ScalarStringAdapter)).d(writer,
          customScalarAdapters, value.gender)
    }
    if (value.profilePhoto is b0_2.c_2) {
      writer.q("profilePhoto")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.profilePhoto)
    }
    if (value.timeZone is b0_2.c_2) {
      writer.q("timeZone")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.timeZone)
    }
    if (value.fcmId is b0_2.c_2) {
      writer.q("fcmId")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.fcmId)
    }
    // hasPremium and birthYear use d_2.l and d_2.k instead of d_2.i, and gender uses
    // ScalarStringAdapter. Changing a property's type means changing its adapter at the same spot.
    if (value.hasPremium is b0_2.c_2) {
      writer.q("hasPremium")
      d_2.e(d_2.l).d(writer, customScalarAdapters,
          value.hasPremium)
    }
    if (value.birthYear is b0_2.c_2) {
      writer.q("birthYear")
      d_2.e(d_2.k).d(writer, customScalarAdapters, value.birthYear)
    }
    if (value.measurementUnit is b0_2.c_2) {
      writer.q("measurementUnit")
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.measurementUnit)
    }
  }
}
