package navigation

/** The same key event as [NavEvent], under the name the series screens use. */
class NavigationEvent(code: Int) : NavEvent(code)
