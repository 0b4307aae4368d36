package app.adapter

import app.model.UserInputReplyInput
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ValueInputAdapter : b_2<UserInputReplyInput> {

  override fun a(reader: f_2, customScalarAdapters: k_2): UserInputReplyInput {
    // Reading always throws; this input type is only ever serialized.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Every field is optional. A field is emitted only when it is a b0_2.c_2; otherwise neither its
   * name nor a value is passed to writer. Check order fixes output order.
   */
  override fun b(writer: g_2, customScalarAdapters: k_2, value: UserInputReplyInput) {
    if (value.text is b0_2.c_2) {
      writer.q("text")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.text)

    }

    if (value.number is b0_2.c_2) {
      writer.q("number")
      // number alone goes through d_2.k; every other field here uses d_2.i.
      d_2.e(d_2.k).d(writer, customScalarAdapters, value.number)

    }

    if (value.time is b0_2.c_2) {
      writer.q("time")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.time)

    }

    if (value.weightType is b0_2.c_2) {
      writer.q("weightType")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.weightType)

    }

    if (value.heightType is b0_2.c_2) {
      writer.q("heightType")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.heightType)

    }

    if (value.weight is b0_2.c_2) {
      writer.q("weight")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.weight)

    }

    if (value.height is b0_2.c_2) {
      writer.q("height")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.height)

    }

    if (value.timeFrameStart is b0_2.c_2) {
      writer.q("timeFrameStart")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.timeFrameStart)

    }

    if (value.timeFrameEnd is b0_2.c_2) {
      writer.q("timeFrameEnd")
      d_2.e(d_2.i).d(writer, customScalarAdapters, value.timeFrameEnd)

    }
  }
}
