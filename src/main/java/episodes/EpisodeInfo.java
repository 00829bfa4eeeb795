/*
 * Plain mutable holder for one episode, filled field by field after the empty constructor or
 * through the six-argument one.
 */
package episodes;

/** One episode of a series season (Xtream series info). */
public class EpisodeInfo {
    public String id;
    public String title;
    public String image;
    public String plot;
    public String containerExtension;
    public Integer episodeNum;
    public String season;
    public String duration;
    public String seriesExtra;

    public EpisodeInfo() {
    }

    /**
     * Leaves plot, duration and seriesExtra null, so set them afterwards when needed.
     */
    public EpisodeInfo(String id, String title, String image, String containerExtension, Integer episodeNum, String season) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.containerExtension = containerExtension;
        this.episodeNum = episodeNum;
        this.season = season;
    }
}
