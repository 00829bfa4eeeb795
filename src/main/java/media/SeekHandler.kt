package media

/** The track filter of [seek.SeekHandler], as the movie player names it. */
class SeekHandler : seek.SeekHandler()
