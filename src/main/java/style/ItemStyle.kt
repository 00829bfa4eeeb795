package style

/** One app-settings entry: icon, title and description resources, its key and the values it offers. */
data class ItemStyle(
    @JvmField val icon: Int = 0,
    @JvmField val title: Int = 0,
    @JvmField val description: Int? = null,
    @JvmField val key: String = "",
    @JvmField val itemValues: List<Any?> = emptyList(),
    @JvmField val explanation: Int = 0,
) {
    /** The text resource shown under the title: the chosen value, else the explanation. */
    @JvmField
    val summary: Int = description ?: explanation
}
