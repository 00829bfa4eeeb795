/*
 * Adapts a fixed list of movies for a list or grid widget, each as a centred text view showing the
 * movie's name.
 */
package movies

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.jalvavia.tvmanager.data.movie.Movie

/** The movies of a grid, each shown by its name. */
class MovieAdapter(private val context: Context, private val movies: List<Movie>) : BaseAdapter() {
    override fun getCount(): Int = movies.size
    override fun getItem(position: Int): Movie = movies[position]
    /**
     * Positions double as row ids.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused only when it is a TextView; otherwise a new one is made from
        // the adapter's context.
        val view = convertView as? TextView ?: TextView(context).apply {
            gravity = Gravity.CENTER
            minHeight = 160
            setPadding(16, 16, 16, 16)
        }
        view.text = getItem(position).name
        return view
    }
}
