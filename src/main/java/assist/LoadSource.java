package assist;

/** Where a displayed bitmap came from. */
public enum LoadSource
{
    NETWORK, DISC_CACHE, MEMORY_CACHE
}
