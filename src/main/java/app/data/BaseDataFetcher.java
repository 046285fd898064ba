package app.data;

/**
 * Base class of the app's data fetchers; app.resource.AbstractDecoder extends it.
 */
public abstract class BaseDataFetcher {
}
