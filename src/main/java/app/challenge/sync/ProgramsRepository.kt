package app.challenge.sync

import app.challenge4.Program
import app.program.model.ActiveProgramShort
import app.program.model.ActiveSeriesProgramShort
import app.program.model.ProgramJoinInspection
import com.norvolio.wannawell.domain.model.challenge.program.ActiveProgramDetail
import com.norvolio.wannawell.domain.model.challenge.program.PassiveProgramDetail
import com.norvolio.wannawell.domain.model.challenge.serial.ActiveSerialDetail

/**
 * Programs and serials: their details, joining, task completion and abandoning, and the local
 * record of the ones the user follows. The members below the abstract ones are the names the
 * screens and use cases call; each is the repository operation it stands for.
 */
interface ProgramsRepository {
    /** The programs and serials the user follows, with their active day. */
    suspend fun fetchCategories(): Result<List<ActiveSeriesProgramShort>>

    /** The suggested programs. */
    suspend fun getActivePrograms(): Result<List<Program>>

    suspend fun getPassiveProgramDetail(programId: String): Result<PassiveProgramDetail>

    suspend fun getSerialDetail(serialId: String, day: Int): Result<ActiveSerialDetail>

    suspend fun getProgramDetail(programId: String, day: Int): Result<ActiveProgramDetail>

    /** Joins the program. */
    suspend fun activateProgram(programId: String): Result<Unit>

    suspend fun abandonProgram(programId: String): Result<Unit>

    /** Completes a task of the mini challenge [valsaRioId] on the program's current day. */
    suspend fun finishTask(programId: String, valsaRioId: String, taskId: String): Result<Unit>

    suspend fun abandonSerial(serialId: String): Result<Unit>

    suspend fun getProgramJoinInspection(programId: String): Result<ProgramJoinInspection>

    suspend fun saveProgramList(programs: List<Program>)

    /** Stores the followed programs with their active days, as [fetchCategories] lists them. */
    suspend fun saveActivePrograms(programs: List<ActiveProgramShort>)

    fun getCachedPrograms(): List<Program>

    /** The ids of the programs the user follows. */
    fun getActiveProgramIds(): List<String>

    fun isProgramSaved(programId: String): Boolean

    fun hasSerial(serialId: String): Boolean

    fun getProgramStep(programId: String): Int

    fun getSerialStep(serialId: String): Int

    /** The program's active day, read from the server when nothing is stored yet. */
    suspend fun getProgramPosition(programId: String): Int

    suspend fun getPrograms(): Result<List<Program>>

    suspend fun getProgram(programId: String): Result<PassiveProgramDetail>

    suspend fun syncProgram(programId: String): Result<Unit>

    suspend fun loadProgram(programId: String): Result<Unit>

    suspend fun loadProgramDetail(programId: String, day: Int): Result<ActiveProgramDetail>

    suspend fun fetchProgramInspection(programId: String): Result<ProgramJoinInspection>

    suspend fun getCurrentDayIndex(programId: String): Int

    suspend fun getActiveSeriesPrograms(): Result<List<ActiveSeriesProgramShort>>

    suspend fun syncPrograms(programs: List<ActiveProgramShort>): Unit

    /** Completes [taskId] of the mini challenge [valsaRioId] in the program [programId]. */
    suspend fun fetchProgram(valsaRioId: String, programId: String, taskId: String): Result<Unit>

    fun isActive(programId: String): Boolean

    fun isCompleted(serialId: String): Boolean
}
