package download

import functions.Action
import kotlin.jvm.internal.Ref

/**
 * Releases storage only when the response handler set the shared flag after preparing it.
 */
class CleanupAction(
    private val watchFlag: Ref.BooleanRef,
    private val owner: DownloadSession
) : Action {

    override fun run() {
        // release storage only if it was prepared
        if (watchFlag.element) owner.storage.release(owner.task)
    }
}
