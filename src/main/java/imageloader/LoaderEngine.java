package imageloader;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

/** Runs the loads: which key each view waits for, one lock per URI, and the thread that hands tasks out. */
public final class LoaderEngine
{
    public final LoaderConfiguration configuration;
    /** View id -> the memory-cache key that view now expects. */
    public final Map<Integer, String> cacheKeys = Collections.synchronizedMap(new HashMap<Integer, String>());
    public final Map<String, ReentrantLock> uriLocks = Collections.synchronizedMap(new WeakHashMap<String, ReentrantLock>());
    public final Executor taskDistributor = ConfigDefaults.createExecutor(1, Thread.NORM_PRIORITY, 0);

    public LoaderEngine(LoaderConfiguration configuration)
    {
        this.configuration = configuration;
    }
}
