package imageloader;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Default parts for a loader configuration. */
public final class ConfigDefaults
{
    /** A pool of poolSize daemon threads at threadPriority; queueType 1 runs the newest task first, else oldest first. */
    public static Executor createExecutor(int poolSize, final int threadPriority, int queueType)
    {
        BlockingQueue<Runnable> queue = queueType == 1 ? new LinkedBlockingDeque<Runnable>()
        {
            @Override
            public boolean offer(Runnable task)
            {
                return offerFirst(task);
            }
        } : new LinkedBlockingQueue<Runnable>();
        return new ThreadPoolExecutor(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, queue, task ->
        {
            Thread thread = new Thread(task, "image-loader");
            thread.setDaemon(true);
            thread.setPriority(threadPriority);
            return thread;
        });
    }
}
