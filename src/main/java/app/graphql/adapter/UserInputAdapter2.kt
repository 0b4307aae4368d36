/*
 * Writes the variables of the profile edit mutation as JSON; reading is unsupported and fromJson
 * always throws. toJson checks each Optional field and emits a key only when it is
 * Optional.Present, so an Absent field is left out of the payload entirely, while a Present null
 * in a nullable field is written as JSON null. Fields are written in a fixed order, and
 * goalPriorities and gender go through GoalInputAdapter and ScalarStringAdapter.
 */
package app.graphql.adapter

import app.adapter.GoalInputAdapter
import app.adapter.ScalarStringAdapter
import app.graphql.EditUserProfileMutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.BooleanAdapter

object UserInputAdapter2 : Adapter<EditUserProfileMutation> {
  /**
   * There is no parse path: any call throws IllegalStateException, so this adapter can only
   * serialize.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EditUserProfileMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EditUserProfileMutation
  ) {
    // The Present check comes before writer.name so that an Absent field writes neither a name nor
    // a value, never a name left without its value.
    if (value.email is Optional.Present) {
      writer.name("email")
      // StringAdapter.present() unwraps the Optional and expects a non-null string, whereas fields
      // using NullableStringAdapter, such as age, can send an explicit null.
      StringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.firstName)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.lastName)
    }
    if (value.goalPriorities is Optional.Present) {
      writer.name("goalPriorities")
      // Each GoalInputAdapter element is written as its own JSON object through obj(), inside a
      // JSON array.
      GoalInputAdapter.obj().list().present().toJson(writer,
          customScalarAdapters, value.goalPriorities)
    }
    if (value.age is Optional.Present) {
      writer.name("age")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.age)
    }
    if (value.height is Optional.Present) {
      writer.name("height")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.height)
    }
    if (value.weight is Optional.Present) {
      writer.name("weight")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.weight)
    }
    if (value.gender is Optional.Present) {
      writer.name("gender")
      ScalarStringAdapter.present().toJson(writer,
          customScalarAdapters, value.gender)
    }
    if (value.profilePhoto is Optional.Present) {
      writer.name("profilePhoto")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.profilePhoto)
    }
    if (value.timeZone is Optional.Present) {
      writer.name("timeZone")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.timeZone)
    }
    if (value.fcmId is Optional.Present) {
      writer.name("fcmId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.fcmId)
    }
    if (value.hasPremium is Optional.Present) {
      writer.name("hasPremium")
      BooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.hasPremium)
    }
    if (value.birthYear is Optional.Present) {
      writer.name("birthYear")
      // birthYear is sent as a JSON number through NullableIntAdapter, or as null when the Present
      // value holds null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.birthYear)
    }
    if (value.measurementUnit is Optional.Present) {
      writer.name("measurementUnit")
      StringAdapter.present().toJson(writer, customScalarAdapters,
          value.measurementUnit)
    }
  }
}
