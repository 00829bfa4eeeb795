package com.jalvavia.mytv.ui.movie.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalvavia.tvmanager.data.movie.Movie

/** A list of movies that can also be observed: observers get the whole list each time it is replaced. */
class MovieList private constructor(private val items: ArrayList<Movie>) :
    MutableLiveData<List<Movie>>(), List<Movie> by items {
    constructor() : this(ArrayList())

    fun replace(movies: List<Movie>) {
        items.clear()
        items.addAll(movies)
        postValue(ArrayList(items))
    }
}
