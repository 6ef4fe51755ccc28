package components;

import android.content.Context;

/** A component bound to a context and its dependencies. */
public class ContextComponent {
    public final Context context;
    public final ComponentDeps deps;

    public ContextComponent(Context context, ComponentDeps deps) {
        this.context = context;
        this.deps = deps;
    }
}
