package app.program

import app.challenge4.Program
import app.program.model.ActiveProgramShort

/**
 * The programs the user follows: their ids, each one's active day, and the suggested programs
 * last fetched. The members below the abstract ones are the names the repositories call.
 */
interface ProgramLocalSource {
    fun getProgramIds(): List<String>

    /** Program id to its active day. */
    fun getProgramMap(): Map<String, Int>

    fun addProgram(programId: String)

    fun removeProgram(programId: String)

    suspend fun saveProgramMap(programs: List<ActiveProgramShort>)

    fun hasProgram(programId: String): Boolean

    fun saveList(programs: List<Program>)

    fun getPrograms(): List<Program>

    fun activate(programId: String) = addProgram(programId)

    fun delete(programId: String) = removeProgram(programId)

    fun isSaved(programId: String): Boolean = hasProgram(programId)

    fun getPositions(): Map<String, Int> = getProgramMap()
}
