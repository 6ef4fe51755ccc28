package app.channel;

import processing.OutputSurface;
import processing.SurfaceWorker;

/** Kind 5: adds the surface to the worker's outputs, or closes it when the worker was released meanwhile. */
public class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        SurfaceWorker worker = (SurfaceWorker) this.target;
        OutputSurface surface = (OutputSurface) this.argument;
        if (worker.released.get()) {
            surface.close();
        } else {
            worker.surfaces.add(surface);
        }
    }
}
