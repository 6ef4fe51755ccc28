package app.fragments;

/** An effect (animation) of an operation; it joins the operation's effects when made. */
public class ViewTransition {
    public final Info operations;

    public ViewTransition(TransitionController controller) {
        this.operations = new Info(controller);
        controller.effects.add(this);
    }

    /** The animation info: the operation the effect belongs to. */
    public static class Info {
        public final Object controller;

        Info(Object controller) {
            this.controller = controller;
        }
    }
}
