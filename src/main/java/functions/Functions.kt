package functions

/** A piece of work with no input or result. */
fun interface Action {
    fun run()
}

/** Takes one value. */
fun interface Consumer<T> {
    fun accept(value: T)
}
