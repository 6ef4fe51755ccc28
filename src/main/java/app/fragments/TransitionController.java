package app.fragments;

import java.util.ArrayList;
import java.util.List;

/** A fragment operation: it completes once every effect running on its views has completed. */
public class TransitionController {
    public final List<ViewTransition> effects = new ArrayList<>();
    private final Runnable onComplete;

    public TransitionController(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void complete(ViewTransition effect) {
        if (this.effects.remove(effect) && this.effects.isEmpty()) {
            this.onComplete.run();
        }
    }
}
