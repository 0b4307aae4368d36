/*
 * Defines a closed set of analytics events, each pairing a fixed event name with a
 * string-to-string parameter map. Every subclass passes its event name to the base constructor and
 * then, in its init block, calls addParams with its own fields under fixed keys, so params is
 * complete once the constructor returns. Two event types hide their constructors and expose
 * companion factories that fix one parameter value. The base is Serializable, so subclasses
 * inherit that without declaring it.
 */
package analytics

import java.io.Serializable

/**
 * The data-class subclasses compare only their own constructor values; neither name nor params
 * takes part in their equality, since both belong to this base rather than to the subclass
 * constructors.
 */
sealed class AnalyticsEvent(
    val name: String
): Serializable {
    /**
     * Copies each pair into params in argument order; a key already present is overwritten, so a
     * later call with "origin" to "x" replaces the earlier origin instead of adding a second one.
     */
    fun addParams(vararg params: Pair<String, String>) {
        this.params.putAll(params)
    }

    /**
     * Initialized while the base constructor runs, which happens before any subclass init block,
     * so the addParams calls in those blocks find a ready map; mutableMapOf gives a LinkedHashMap,
     * which keeps keys in insertion order and is itself Serializable.
     */
    val params = mutableMapOf<String, String>()

    data class GuidedProgramsMenuClicked(
        private val origin: String
    ): AnalyticsEvent("guided_programs_menu_clicked") {
        init {
            addParams("origin" to origin)
        }
    }

    /**
     * Unlike its neighbours this is not a data class, so two instances with the same programName
     * are equal only if they are the same object.
     */
    class GuidedProgramClicked(
        private val programName: String
    ): AnalyticsEvent("guided_program_clicked") {
        init {
            addParams("program_name" to programName)
        }
    }

    data class GuidedProgramFinalStep(
        private val programName: String
    ): AnalyticsEvent("guided_program_final_step") {
        init {
            addParams("program_name" to programName)
        }
    }

    data class GuidedProgramBuyClicked(
        private val programName: String
    ): AnalyticsEvent("guided_program_buy_clicked") {
        init {
            addParams("program_name" to programName)
        }
    }

    /**
     * A single shared instance with no parameters; anything later passed to addParams on it stays
     * in that one map for every later use.
     */
    data object GuidedProgramCouponClicked: AnalyticsEvent("guided_program_coupon_clicked")

    data class GuidedProgramCouponApplied(
        private val couponCode: String
    ): AnalyticsEvent("guided_program_coupon_applied") {
        init {
            addParams("coupon_code" to couponCode)
        }
    }

    /**
     * parentName is stored under the generic key "name"; for example TaskClicked("Walk", "home",
     * "Steps") yields params task_name=Walk, origin=home, name=Steps.
     */
    data class TaskClicked(
        private val taskName: String,
        private val origin: String,
        private val parentName: String
    ): AnalyticsEvent("task_clicked") {
        init {
            addParams(
                "task_name" to taskName,
                "origin" to origin,
                "name" to parentName
            )
        }
    }

    /**
     * The private constructor means completeType can only be one of the values the companion
     * factories pass.
     */
    class TaskCompleted private constructor(
        private val taskName: String,
        private val origin: String,
        private val parentName: String,
        private val completeType: String
    ): AnalyticsEvent("task_completed") {
        init {
            addParams(
                "task_name" to taskName,
                "origin" to origin,
                "name" to parentName,
                "complete_type" to completeType
            )
        }

        /**
         * Written by hand because this is not a data class; it prints the constructor values, not
         * the params map.
         */
        override fun toString(): String {
            return "TaskCompleted(taskName='$taskName', origin='$origin', parentName='$parentName', completeType='$completeType')"
        }

        companion object {
            /**
             * createSwipe("Walk", "home", "Steps") gives complete_type=swipe, while createPopUp
             * with the same arguments differs only in complete_type=pop-up.
             */
            fun createSwipe(taskName: String, origin: String, parentName: String): TaskCompleted {
                return TaskCompleted(
                    taskName, origin, parentName, "swipe"
                )
            }

            fun createPopUp(taskName: String, origin: String, parentName: String): TaskCompleted {
                return TaskCompleted(
                    taskName, origin, parentName, "pop-up"
                )
            }

            /** Completed from the task detail sheet (the pop-up). */
            fun create(entityName: String, origin: String, challengeName: String) =
                createPopUp(entityName, origin, challengeName)
        }
    }

    /**
     * Follows the TaskCompleted pattern: the private constructor limits content_type to video,
     * article or recipe through the factories below.
     */
    class TaskDirectiveContentClicked private constructor(
        private val taskName: String,
        private val origin: String,
        private val parentName: String,
        private val contentType: String
    ): AnalyticsEvent("task_directive_content_clicked") {
        init {
            addParams(
                "task_name" to taskName,
                "origin" to origin,
                "name" to parentName,
                "content_type" to contentType
            )
        }

        override fun toString(): String {
            return "TaskDirectiveContentClicked(taskName='$taskName', origin='$origin', parentName='$parentName', contentType='$contentType')"
        }

        companion object {
            fun createVideo(taskName: String, origin: String, parentName: String): TaskDirectiveContentClicked {
                return TaskDirectiveContentClicked(
                    taskName, origin, parentName, "video"
                )
            }

            fun createArticle(taskName: String, origin: String, parentName: String): TaskDirectiveContentClicked {
                return TaskDirectiveContentClicked(
                    taskName, origin, parentName, "article"
                )
            }

            fun createRecipe(taskName: String, origin: String, parentName: String): TaskDirectiveContentClicked {
                return TaskDirectiveContentClicked(
                    taskName, origin, parentName, "recipe"
                )
            }

            /** The same, with the names the task detail sheet passes. */
            fun createForArticle(entityName: String, origin: String, challengeName: String) =
                createArticle(entityName, origin, challengeName)

            /**
             * Like createForArticle, this and createForVideo only rename the parameters and
             * delegate, so both paths produce identical events.
             */
            fun createForRecipe(entityName: String, origin: String, challengeName: String) =
                createRecipe(entityName, origin, challengeName)

            fun createForVideo(entityName: String, origin: String, challengeName: String) =
                createVideo(entityName, origin, challengeName)
        }
    }

    data class ProgramClicked(
        private val programName: String,
        private val origin: String,
    ): AnalyticsEvent("program_clicked") {
        init {
            addParams(
                "program_name" to programName,
                "origin" to origin
            )
        }
    }

    data class ProgramJoinFirstStepClicked(
        private val programName: String
    ): AnalyticsEvent("program_join_first_step") {
        init {
            addParams("program_name" to programName)
        }
    }

    data class ProgramJoinFinalStepClicked(
        private val programName: String
    ): AnalyticsEvent("program_join_final_step") {
        init {
            addParams("program_name" to programName)
        }
    }

    /**
     * The event is sent as minor_challenge_clicked with the name under key minor_name, the same
     * key MinorChallengeJoinFinalStepClicked uses.
     */
    data class ValsaRioClicked(
        private val valsaRioName: String,
        private val origin: String
    ): AnalyticsEvent("minor_challenge_clicked") {
        init {
            addParams(
                "minor_name" to valsaRioName,
                "origin" to origin
            )
        }
    }

    data class MinorChallengeJoinFinalStepClicked(
        private val valsaRioName: String
    ): AnalyticsEvent("minor_challenge_join_final_step") {
        init {
            addParams("minor_name" to valsaRioName)
        }
    }

    data class RecipeClicked(
        private val recipeName: String,
        private val origin: String
    ): AnalyticsEvent("recipe_clicked") {
        init {
            addParams(
                "recipe_name" to recipeName,
                "origin" to origin
            )
        }
    }

    data class ArticleClicked(
        private val articleName: String,
        private val origin: String
    ): AnalyticsEvent("article_clicked") {
        init {
            addParams(
                "article_name" to articleName,
                "origin" to origin
            )
        }
    }

    data class ChallengeClicked(
        private val challengeName: String,
        private val origin: String
    ): AnalyticsEvent("challenge_clicked") {
        init {
            addParams(
                "challenge_name" to challengeName,
                "origin" to origin
            )
        }
    }

    data class ChallengeJoinFirstStepClicked(
        private val challengeName: String
    ): AnalyticsEvent("challenge_join_first_step") {
        init {
            addParams("challenge_name" to challengeName)
        }
    }

    data class ChallengeJoinFinalStepClicked(
        private val challengeName: String
    ): AnalyticsEvent("challenge_join_final_step") {
        init {
            addParams("challenge_name" to challengeName)
        }
    }

    /**
     * Carries no task name, only origin and the parent under the shared "name" key.
     */
    data class AskCoachClicked(
        private val origin: String,
        private val parentName: String
    ): AnalyticsEvent("ask_coach_clicked") {
        init {
            addParams(
                "origin" to origin,
                "name" to parentName
            )
        }
    }
}
