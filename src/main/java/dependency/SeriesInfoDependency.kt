package dependency

/** What the series info screen depends on; set by the screen that opens it. */
class SeriesInfoDependency
