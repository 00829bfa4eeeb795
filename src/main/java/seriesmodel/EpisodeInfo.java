package seriesmodel;

/** episodes.EpisodeInfo as the player code names it; instances are seriesdata.EpisodeInfo. */
public class EpisodeInfo extends episodes.EpisodeInfo {
    public EpisodeInfo() {
    }

    public EpisodeInfo(String id, String title, String image, String containerExtension, Integer episodeNum, String season) {
        super(id, title, image, containerExtension, episodeNum, season);
    }
}
