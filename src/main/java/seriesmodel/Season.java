package seriesmodel;

import java.util.List;

/** A season with its episodes, as the player code names it; instances are seriesdata.Season. */
public class Season {
    public String id;
    public String name;
    public String cover;
    public List<EpisodeInfo> episodes;

    @SuppressWarnings("unchecked")
    public Season(String id, String name, String cover, List<? extends EpisodeInfo> episodes) {
        this.id = id;
        this.name = name;
        this.cover = cover;
        this.episodes = (List<EpisodeInfo>) episodes;
    }
}
