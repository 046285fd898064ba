package app.data;

/**
 * Marks a type that fetches data for a decoder.
 */
public interface DataFetcher {
}
