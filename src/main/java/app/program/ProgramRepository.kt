/*
 * Keeps the user's program ids in PreferencesRepository. A KeyValueStore holds a map from program
 * id to active day, plus the cached program list. addProgram and removeProgram update both the id
 * list and the map, while saveProgramMap replaces both from a list of ActiveProgramShort.
 */
package app.program

import app.media.KeyValueStore
import app.media.StorageKey
import app.preferences.PreferencesRepository
import app.program.model.ActiveProgramShort
import app.challenge4.Program

class ProgramRepository(
    private val memorySource: KeyValueStore,
    private val userProfileInformationHandler: PreferencesRepository
) : ProgramLocalSource {


    override fun getProgramIds(): List<String> {
        return userProfileInformationHandler.getProgramIds().orEmpty()
    }

    override fun getProgramMap(): Map<String, Int> {
        return memorySource.get<Map<String, Int>>(PROGRAMS_MAP_KEY) ?: emptyMap()
    }

    /**
     * Appends without checking for duplicates. markProgram then resets the active day to 1, even
     * if the program already had one.
     */
    override fun addProgram(programId: String) {
        val ids = userProfileInformationHandler.getProgramIds().orEmpty()
        userProfileInformationHandler.setProgramIds(ids + programId)
        markProgram(programId)
    }

    override fun removeProgram(programId: String) {
        val ids = userProfileInformationHandler.getProgramIds().orEmpty()
        if (ids.contains(programId)) {
            // List minus removes only the first occurrence, so a duplicated id stays once.
            userProfileInformationHandler.setProgramIds(ids - programId)
        }
        unmarkProgram(programId)
    }

    /**
     * For [A day 3, B day 5] this stores ids [A, B] and map {A=3, B=5}. A repeated id appears
     * twice in ids, while the map keeps its last day.
     */
    override suspend fun saveProgramMap(programs: List<ActiveProgramShort>) {
        val ids = mutableListOf<String>()
        val map = mutableMapOf<String, Int>()
        programs.forEach {
            ids.add(it.id)
            map[it.id] = it.activeDay
        }
        memorySource.put(PROGRAMS_MAP_KEY, map)
        userProfileInformationHandler.setProgramIds(ids)
    }

    /**
     * Answers from the preference ids, not from the map.
     */
    override fun hasProgram(programId: String): Boolean {
        return userProfileInformationHandler.hasProgram(programId)
    }

    override fun saveList(programs: List<Program>) {
        memorySource.put(PROGRAM_LIST_KEY, programs)
    }

    /**
     * Returns an empty list when nothing is stored or the value is not a List. Element types are
     * not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPrograms(): List<Program> = memorySource[PROGRAM_LIST_KEY] as? List<Program> ?: emptyList()

    private fun markProgram(programId: String) {
        val map = memorySource.get<Map<String, Int>?>(PROGRAMS_MAP_KEY).orEmpty().toMutableMap()
        map[programId] = 1
        memorySource.put(PROGRAMS_MAP_KEY, map)
    }

    private fun unmarkProgram(programId: String) {
        val map = memorySource.get<Map<String, Int>?>(PROGRAMS_MAP_KEY).orEmpty().toMutableMap()
        if (map.containsKey(programId)) {
            map.remove(programId)
            memorySource.put(PROGRAMS_MAP_KEY, map)
        }
    }

    companion object {
        private val PROGRAMS_MAP_KEY = StorageKey.checkValue("lNK2ALznQSht648")
        private val PROGRAM_LIST_KEY = StorageKey.checkValue("program_list")
    }
}
