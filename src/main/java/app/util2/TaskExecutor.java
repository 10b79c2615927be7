package app.util2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background executor that the screens submit their work to.
 */
public class TaskExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
