package app.challenge.sync

import app.challenge4.ChallengeState
import app.challenge4.Program
import app.community.Community
import app.content.Target

/**
 * A program under the names the program mappers give its fields: [description] is the short
 * description, [photo] the banner, [paid] premium, [done] featured, [target] the program or
 * serial it opens and [taskCount] the count of its mini challenges.
 */
fun Program(
    id: String,
    name: String,
    description: String,
    photo: String,
    paid: Boolean,
    done: Boolean,
    target: Target,
    state: ChallengeState? = null,
    taskCount: Int,
): Program = Program(id, name, description, photo, paid, done, target, state, taskCount)

/** A program's community board: [value] is its English name, [icon] its image. */
fun Community(id: String, name: String, value: String, icon: String): Community = Community(id, name, value, icon)
