package tasks;

/** The source side of a task that is completed once. */
public class TaskSource {
    public final Task task = new Task();

    public static class Task {
        public boolean done;
        public Object result;

        public void setResult(Object result) {
            this.result = result;
            this.done = true;
        }

        public void complete() {
            setResult(null);
        }
    }
}
