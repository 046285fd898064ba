package common;

/** Names a disk-cache file after the hash of the image URI. */
public class HashFileNameGenerator
{
    public String generate(String uri)
    {
        return String.valueOf(uri.hashCode());
    }
}
