package app.graphql.adapter

import app.graphql.EditProfileMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object UserAdapter5 : b_2<EditProfileMutation.EditProfile> {
    /**
     * Order matters. Each branch number in a() is the position of its name here, so inserting or
     * moving a name shifts every branch after it.
     */
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "id",
        "firstName",
        "lastName",
        "createdAt",
        "profilePhoto",
        "email",
        "role",
        "status",
        "goalPriorities",
    )


    override fun a(reader: f_2, customScalarAdapters: k_2): EditProfileMutation.EditProfile {
        var __typename: String? = null
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var createdAt: String? = null
        var profilePhoto: String? = null
        var email: String? = null
        var role: String? = null
        var status: String? = null
        var goalPriorities: List<EditProfileMutation.GoalPriority>? = null
        // Reading stops at the first index outside 0 to 9. A field that never arrives stays null,
        // and a repeated one keeps its last value.
        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                1 -> id = d_2.a.a(reader, customScalarAdapters)
                2 -> firstName = d_2.i.a(reader, customScalarAdapters)
                3 -> lastName = d_2.i.a(reader, customScalarAdapters)
                4 -> createdAt = d_2.i.a(reader, customScalarAdapters)
                5 -> profilePhoto = d_2.i.a(reader, customScalarAdapters)
                6 -> email = d_2.a.a(reader, customScalarAdapters)
                7 -> role = d_2.i.a(reader, customScalarAdapters)
                8 -> status = d_2.i.a(reader, customScalarAdapters)
                9 -> goalPriorities = d_2.b(d_2.a(d_2.b(d_2.d(GoalPriorityAdapter)))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // __typename, id and email are forced with !!, so a response missing any of them throws
        // NullPointerException here.
        return EditProfileMutation.EditProfile(__typename!!, id!!, firstName, lastName, createdAt, profilePhoto, email!!, role, status, goalPriorities)
    }


    override fun b(writer: g_2, customScalarAdapters: k_2, value: EditProfileMutation.EditProfile) {
        // Writes all ten keys, nullable ones included, in RESPONSE_NAMES order.
        writer.q("__typename")
        d_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.q("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.q("firstName")
        d_2.i.b(writer, customScalarAdapters, value.firstName)
        writer.q("lastName")
        d_2.i.b(writer, customScalarAdapters, value.lastName)
        writer.q("createdAt")
        d_2.i.b(writer, customScalarAdapters, value.createdAt)
        writer.q("profilePhoto")
        d_2.i.b(writer, customScalarAdapters, value.profilePhoto)
        writer.q("email")
        d_2.a.b(writer, customScalarAdapters, value.email)
        writer.q("role")
        d_2.i.b(writer, customScalarAdapters, value.role)
        writer.q("status")
        d_2.i.b(writer, customScalarAdapters, value.status)
        writer.q("goalPriorities")
        d_2.b(d_2.a(d_2.b(d_2.d(GoalPriorityAdapter)))).b(writer, customScalarAdapters, value.goalPriorities)
    }

}
