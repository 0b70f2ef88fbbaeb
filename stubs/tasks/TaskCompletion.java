// Stand-in for the Play Core task completion source (the store's review service is absent here): completes its task once.
package tasks;

public class TaskCompletion {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
