package common;

/**
 * Told when the user taps a tab.
 */
public interface TabListener {
    void selectTab(Tab tab);
}
