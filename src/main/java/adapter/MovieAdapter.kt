package adapter

/** The search screen names the movie grid adapter here. */
typealias MovieAdapter = movies.MovieAdapter
