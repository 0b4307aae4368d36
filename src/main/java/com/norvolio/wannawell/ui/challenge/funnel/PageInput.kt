package com.norvolio.wannawell.ui.challenge.funnel

/**
 * index carries the funnel page key, tying each request or reply to its page.
 */
sealed class PageInput(val index: Int) { //Sealed class to pass the child classes to request and answer flows
    class WeightInput(index: Int, val weight: String, val weightType: String) : PageInput(index)
    class HeightInput(index: Int, val height: String) : PageInput(index)
    class TimeInput(index: Int, val time: String) : PageInput(index)
    class NumberInput(index: Int, val value: Int) : PageInput(index)
    class TextInput(index: Int, val text: String) : PageInput(index)
}
