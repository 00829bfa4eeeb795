package seriesdata;

import java.util.List;

/** A season of a series; the same episode list is seen under both package names. */
public class Season extends seriesmodel.Season {
    public List<EpisodeInfo> episodes;

    public Season(String id, String name, String cover, List<EpisodeInfo> episodes) {
        super(id, name, cover, episodes);
        this.episodes = episodes;
    }
}
