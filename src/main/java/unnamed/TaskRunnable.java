package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;

/**
 * The work a TaskListenerDispatcher (owner) hands to its executor for a finished task: kind 14
 * runs the continuation into the dispatcher's TaskCompletionSource, 16 tells the completion
 * listener, 17 the failure listener and 18 the success listener.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object task;
    public final boolean flag;

    public TaskRunnable(int kind, Object owner, Object task, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
        this.flag = flag;
    }

    @Override
    public void run() {
        TaskListenerDispatcher dispatcher = (TaskListenerDispatcher) this.owner;
        Task task = (Task) this.task;
        switch (this.kind) {
            case 14:
                TaskCompletionSource source = (TaskCompletionSource) dispatcher.listener;
                if (task.isCanceled()) {
                    source.trySetException(new CancellationException());
                    return;
                }
                Object result;
                try {
                    result = ((Continuation) dispatcher.lock).then(task);
                } catch (RuntimeExecutionException e) {
                    // The continuation read a failed task: its cause is the failure.
                    source.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                    return;
                } catch (Exception e) {
                    source.setException(e);
                    return;
                }
                source.setResult(result);
                break;
            case 16:
                ((OnCompleteListener) dispatcher.listener).onComplete(task);
                break;
            case 17:
                ((OnFailureListener) dispatcher.listener).onFailure(task.getException());
                break;
            default:
                ((OnSuccessListener) dispatcher.listener).onSuccess(task.getResult());
                break;
        }
    }
}
