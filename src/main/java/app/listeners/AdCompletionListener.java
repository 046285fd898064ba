package app.listeners;

/**
 * The second listener that AdManager holds; the splash screen's close callback is one.
 */
public interface AdCompletionListener {
}
