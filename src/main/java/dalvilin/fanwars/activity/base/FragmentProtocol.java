package dalvilin.fanwars.activity.base;

/**
 * Implemented by the activity that hosts the fan-game pages; a page reports its title when it starts.
 */
public interface FragmentProtocol {
    void onFragmentStarted(String title, boolean flag);
}
