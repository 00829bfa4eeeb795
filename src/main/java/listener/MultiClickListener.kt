package listener

import android.view.View
import androidx.fragment.app.Fragment

/** Back button listener shared by detail screens: hands the click to the activity's back dispatcher. */
class MultiClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
