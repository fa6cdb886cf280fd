package app.image.task;

/** A background task: running it runs {@link #execute()}. */
public abstract class BaseTask implements Runnable {
    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
