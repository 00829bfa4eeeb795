/*
 * Pairs a media player track with its index in the player's track list and gives it a display
 * label.
 */
package track;

import android.media.MediaPlayer;

/** A track of the Android media player with its index in getTrackInfo(). */
public class TrackInfoItem {
    public final int index;
    public final MediaPlayer.TrackInfo trackInfo;

    public TrackInfoItem(int index, MediaPlayer.TrackInfo trackInfo) {
        this.index = index;
        this.trackInfo = trackInfo;
    }

    public int getIndex() { return index; }

    public MediaPlayer.TrackInfo getTrackInfo() { return trackInfo; }

    @Override
    public String toString() {
        String language = trackInfo != null ? trackInfo.getLanguage() : null;
        // Uses the language code unless it is null, empty or "und"; then index 2 shows as "Track
        // 3".
        return language == null || language.isEmpty() || "und".equals(language) ? "Track " + (index + 1) : language;
    }
}
