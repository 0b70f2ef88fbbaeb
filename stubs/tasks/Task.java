// Stand-in for the Play Core task type (the store's review service is absent here): a result or failure, with listeners run on the main looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    Task() {
    }

    public Task addCompleteListener(CompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        handler.post(() -> listener.onComplete(this));
        return this;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    void complete(Object result, Exception exception) {
        List<CompleteListener> toCall;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompleteListener listener : toCall) {
            handler.post(() -> listener.onComplete(this));
        }
    }

    public interface CompleteListener {
        void onComplete(Task task);
    }
}
