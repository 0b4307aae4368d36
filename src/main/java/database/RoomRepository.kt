/*
 * Gives a WannawellDatabase the PageTutorialStateProvider type, adding no members.
 */
package database

import com.norvolio.wannawell.data.local.room.WannawellDatabase

class RoomRepository(private val wannawellDatabase: WannawellDatabase): PageTutorialStateProvider {

}
