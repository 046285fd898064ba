package imageloader;

/** Hands a load to the engine's executors: the cached one when the image is on disk, else the network one. */
public final class TaskSubmitter implements Runnable
{
    public final LoaderEngine engine;
    public final LoadAndDisplayTask task;

    public TaskSubmitter(LoaderEngine engine, LoadAndDisplayTask task)
    {
        this.engine = engine;
        this.task = task;
    }

    @Override
    public void run()
    {
        LoaderConfiguration configuration = engine.configuration;
        boolean onDisk = configuration.diskCache.get(task.loadingInfo.uri) != null;
        (onDisk ? configuration.cachedTaskExecutor : configuration.taskExecutor).execute(task);
    }
}
