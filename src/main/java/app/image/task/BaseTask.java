package app.image.task;

/** A piece of background work that the BackgroundExecutor runs. */
public abstract class BaseTask implements Runnable {
    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
