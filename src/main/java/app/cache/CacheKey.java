package app.cache;

/** The key an image is cached under, compared by its text. */
public final class CacheKey
{
    public final String key;

    public CacheKey(String key)
    {
        this.key = key;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof CacheKey && ((CacheKey) o).key.equals(key);
    }

    @Override
    public int hashCode()
    {
        return key.hashCode();
    }

    @Override
    public String toString()
    {
        return key;
    }
}
