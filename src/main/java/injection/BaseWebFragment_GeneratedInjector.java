package injection;

/** Injector the fragment component implements for BaseWebFragment. */
public interface BaseWebFragment_GeneratedInjector {
    void injectBaseWebFragment();
}
