package app.graphql.adapter

import app.adapter.GoalInputAdapter
import app.graphql.EditProfileMutation
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object UserInputAdapter : b_2<EditProfileMutation> {
	override fun b(writer: g_2, customScalarAdapters: k_2, value: EditProfileMutation) = write(writer, customScalarAdapters, value)

	override fun a(reader: f_2, customScalarAdapters: k_2): EditProfileMutation {
		// This adapter is input-only, so reading always throws IllegalStateException.
		throw IllegalStateException("Input type used in output position")
	}

	fun write(writer: g_2, customScalarAdapters: k_2, value: EditProfileMutation) {
		writer.q("firstName") // prop:0
		d_2.a.b(writer, customScalarAdapters, value.firstName)
		// goalPriorities is emitted only when it is a b0_2.c_2, otherwise the key is omitted,
		// unlike firstName, which is always written.
		if (value.goalPriorities is b0_2.c_2) {
			writer.q("goalPriorities")
			d_2.e(d_2.b(d_2.a(d_2.b(d_2.c(GoalInputAdapter, false))))).d(writer, customScalarAdapters, value.goalPriorities)
		}
	}
}
