package seriesdata;

/** The episode class the series data is built from (see episodes.EpisodeInfo). */
public class EpisodeInfo extends seriesmodel.EpisodeInfo {
    public EpisodeInfo() {
    }

    public EpisodeInfo(String id, String title, String image, String containerExtension, Integer episodeNum, String season) {
        super(id, title, image, containerExtension, episodeNum, season);
    }
}
