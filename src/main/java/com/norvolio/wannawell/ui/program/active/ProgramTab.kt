/*
 * Names the two program tabs by their pager index and converts between index and tab. StartPage
 * wraps a raw page index, and the default page and default tab both point at the tasks tab at
 * index 1.
 */
package com.norvolio.wannawell.ui.program.active

sealed class ProgramTab(
   val value: Int
) {
   @JvmInline
   value class StartPage(
      val value: Int
   ) {
      companion object {
         private val FIRST_PAGE = StartPage(0)
         private val SECOND_PAGE = StartPage(1)

         /**
          * The default is index 1, the same page as defaultTab's YourTasksTab.
          */
         fun getDefaultPage() : StartPage {
            return getSecondPage()
         }

         fun getSecondPage() : StartPage {
            return SECOND_PAGE
         }
      }
   }

   companion object {
      fun fromIndex(index: Int): ProgramTab {
         return when (index) {
            0 -> AboutTab
            1 -> YourTasksTab
            else -> YourTasksTab
         }
      }

      fun defaultTab(): ProgramTab {
         return YourTasksTab
      }
   }

   data object YourTasksTab : ProgramTab(1) {
      override fun toString() = "YourTasks"
   }

   data object AboutTab : ProgramTab(0) {
      override fun toString() = "About"
   }
}
