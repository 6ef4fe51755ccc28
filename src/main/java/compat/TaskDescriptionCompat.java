/*
 * Builds a task description from a label and a primary color, with icon resource 0.
 */
package compat;

import android.app.ActivityManager;

public final class TaskDescriptionCompat {
    public static ActivityManager.TaskDescription create(int color, String label) {
        return new ActivityManager.TaskDescription(label, 0, color);
    }
}
