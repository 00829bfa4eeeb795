/*
 * Turns the choices for one settings row into text rows. The three app menu and player types show
 * their title string resource, other enums show their constant name, and anything else shows its
 * text.
 */
package adapter

import android.content.Context
import com.jalvavia.mytv.config.ExitMenuType
import com.jalvavia.mytv.config.PlayerType
import com.jalvavia.mytv.config.TvMenuType

/** Values offered for one app setting, shown by their titles. */
class AppSubSettingsAdapter(context: Context, items: List<Any?>) : SimpleListAdapter<Any?>(context, items) {
    /**
     * The three app enums are tested before the generic Enum case, which would otherwise catch
     * them and show the raw constant name; null reaches toString and reads "null".
     */
    override fun label(item: Any?): String = when (item) {
        is TvMenuType -> context.getString(item.titleRes)
        is PlayerType -> context.getString(item.titleRes)
        is ExitMenuType -> context.getString(item.titleRes)
        is Enum<*> -> item.name
        else -> item.toString()
    }
}
