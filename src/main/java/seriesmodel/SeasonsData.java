package seriesmodel;

import java.util.List;

/** The seasons of one series, as the player code names it; instances are seriesdata.SeasonsData. */
public class SeasonsData {
    public List<Season> seasons;

    @SuppressWarnings("unchecked")
    public SeasonsData(List<? extends Season> seasons) {
        this.seasons = (List<Season>) seasons;
    }
}
