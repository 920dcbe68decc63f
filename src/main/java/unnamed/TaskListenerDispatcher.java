/*
 * Schedules one kind of Task listener work on an executor, with the kind fixed by the constructor
 * used. Kind 0 is a continuation feeding a TaskCompletionSource, kind 1 cancellation wrapping
 * another dispatcher, kind 2 completion, kind 3 failure and kind 4 success. dispatch checks the
 * task's outcome for that kind and, when it applies, posts a runnable carrying this object and the
 * task. As a success or failure listener it passes the result or exception on to a
 * TaskCompletionSource.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class TaskListenerDispatcher implements OnSuccessListener, OnFailureListener {
   public final int kind;
   /**
    * For kind 0 this field holds the continuation, not a lock object; the other kinds get a fresh
    * Object.
    */
   public final Object lock;
   public final Executor executor;
   public final Object listener;

   public TaskListenerDispatcher(Executor executor, OnCompleteListener listener) {
      this.kind = 2;
      this.lock = new Object();
      this.executor = executor;
      this.listener = listener;
   }

   public final void dispatch(Task task) {
      switch(this.kind) {
         case 0:
            // Kind 0 posts whatever the task's outcome.
            this.executor.execute(new TaskRunnable(14, this, task, false));
            break;
         // Kind 1 posts only for a canceled task, while kind 2 posts for any task passed in.
         case 1:
            if (task.isCanceled()) {
               synchronized(this.lock){}
               this.executor.execute(new DeferredNotifier(25, this));
            }
            break;
         case 2:
            synchronized(this.lock){}
            this.executor.execute(new TaskRunnable(16, this, task, false));
            break;
         case 3:
            // Kind 3 runs only when the task did not succeed and is not canceled. Kind 4 runs only
            // when it succeeded.
            if (!task.isSuccessful()) {
               if (!task.isCanceled()) {
                  synchronized(this.lock){}
                  this.executor.execute(new TaskRunnable(17, this, task, false));
               }
            }
            break;
         default:
            if (task.isSuccessful()) {
               synchronized(this.lock){}
               this.executor.execute(new TaskRunnable(18, this, task, false));
            }
      }

   }

   /**
    * The stored listener must be a TaskCompletionSource, which only the kind 0 constructor stores,
    * or the cast throws; onSuccess needs the same.
    */
   @Override
   public void onFailure(Exception e) {
      ((TaskCompletionSource)this.listener).setException(e);
   }

   @Override
   public void onSuccess(Object result) {
      ((TaskCompletionSource)this.listener).setResult(result);
   }

   public TaskListenerDispatcher(Executor executor, Continuation continuation, TaskCompletionSource listener) {
      this.kind = 0;
      this.executor = executor;
      this.lock = continuation;
      this.listener = listener;
   }

   public TaskListenerDispatcher(Executor executor, OnFailureListener listener) {
      this.kind = 3;
      this.lock = new Object();
      this.executor = executor;
      this.listener = listener;
   }

   public TaskListenerDispatcher(Executor executor, OnSuccessListener listener) {
      this.kind = 4;
      this.lock = new Object();
      this.executor = executor;
      this.listener = listener;
   }

   public TaskListenerDispatcher(Executor executor, TaskListenerDispatcher listener) {
      this.kind = 1;
      this.lock = new Object();
      this.executor = executor;
      this.listener = listener;
   }
}
