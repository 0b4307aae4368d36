/*
 * Pairs an English name string with the start tab to open, with a factory that sets only the tab.
 */
package com.norvolio.wannawell.ui.challenge.active

data class ActiveChallengeTabAndEnName(val enName: String, val tab: StartTab){
    companion object Factory{
        fun createDefault(defaultTab: StartTab): ActiveChallengeTabAndEnName {
            return ActiveChallengeTabAndEnName(enName = "", tab = defaultTab)
        }
    }
}
