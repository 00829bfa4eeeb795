package playback

/** The track filter of [seek.SeekHandler], as the series player names it. */
class SeekHandler : seek.SeekHandler()
