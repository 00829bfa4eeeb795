package callback

import com.jalvavia.mytv.ui.tv.infobar.ModernInfobarAction

/** Receives the infobar buttons' actions. */
interface InfobarActionHandler {
    fun handleAction(action: ModernInfobarAction)
}
