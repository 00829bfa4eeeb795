package trackinfo;

import android.media.MediaPlayer;

/** track.TrackInfoItem under the name the series player uses. */
public class TrackInfoItem extends track.TrackInfoItem {
    public TrackInfoItem(int index, MediaPlayer.TrackInfo trackInfo) {
        super(index, trackInfo);
    }
}
