package seriesdata;

import java.util.List;

/** The seasons of one series; the same list is seen under both package names. */
public class SeasonsData extends seriesmodel.SeasonsData {
    public List<Season> seasons;

    public SeasonsData(List<Season> seasons) {
        super(seasons);
        this.seasons = seasons;
    }
}
