package navigation

/** A remote key press that a screen may turn into a navigation. */
open class NavEvent(val keyCode: Int) {
    val code: Int get() = keyCode
}
