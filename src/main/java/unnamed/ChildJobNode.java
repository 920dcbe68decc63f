/*
 * Ties a job's lifecycle to the JobState it holds: sending, receiving and iteration are delegated
 * to that state, and cancellation, failure or completion of the job closes it. Cancelling closes
 * the state with the cause before the job cancels itself. A single close handler can be installed
 * through an atomic updater on the state, whose slot is empty, holds a registered handler, or
 * holds the PENDING_CLOSE or HANDLER_INVOKED sentinel.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class ChildJobNode extends AbstractJob implements CompositeCallback, JobNodeListener {
   public final JobState state;

   public ChildJobNode(CoroutineContext context, JobState state) {
      super(context, true);
      this.state = state;
   }

   @Override   public final void cancel(CancellationException cause) {
      Object current = this.currentState();
      // Does nothing if the job already ended exceptionally or is already finishing; a null cause
      // is replaced by a CancellationDetail carrying the default cancellation message and this
      // job.
      if (!(current instanceof CompletedExceptionally) && (!(current instanceof SuspendState) || !((SuspendState)current).isFinishing())) {
         CancellationException exception = cause;
         if (cause == null) {
            exception = new CancellationDetail(this.cancellationMessage(), null, this);
         }

         this.cancelInternal(exception);
      }

   }

   @Override   public final Object send(Object element, Continuation continuation) {
      return this.state.send(element, continuation);
   }

   @Override
   public final Object tryReceive() {
      return this.state.tryReceive();
   }

   @Override
   public final void cancelInternal(CancellationException cause) {
      // The state is closed with the same cause first, and only then is the job itself cancelled.
      this.state.close(cause, true);
      this.cancelSelf(cause);
   }

   public final void installHandler(Function1 handler) {
      JobState state = this.state;
      state.getClass();
      AtomicReferenceFieldUpdater updater = JobState.closeHandlerUpdater;

      // First tries to claim an empty slot; the loop repeats only while the slot is still empty,
      // so it ends once this or another value is stored there.
      do {
         if (updater.compareAndSet(state, null, handler)) {
            return;
         }
      } while(updater.get(state) == null);

      Object current;
      // If the state is already marked pending close, that marker is swapped for HANDLER_INVOKED
      // and the handler runs at once with the state's close cause; the compare-and-set lets only
      // one caller win the swap.
      while(true) {
         current = updater.get(state);
         NamedSymbol pending = JobSentinels.PENDING_CLOSE;
         if (current != pending) {
            break;
         }

         NamedSymbol invoked = JobSentinels.HANDLER_INVOKED;

         do {
            if (updater.compareAndSet(state, pending, invoked)) {
               handler.invoke(state.closeCause());
               return;
            }
         } while(updater.get(state) == pending);
      }

      // Any other value means a handler came earlier: one already invoked is only reported, while
      // a live one makes this call throw IllegalStateException naming it.
      if (current == JobSentinels.HANDLER_INVOKED) {
         Logger.reportIllegalState("Another handler was already registered and successfully invoked");
         return;
      }

      ThrowHelper.throwIllegalStateWithValue(current, "Another handler is already registered: ");
   }

   @Override
   public final Object trySend(Object element) {
      return this.state.trySend(element);
   }

   @Override
   public final Object receiveResult(Continuation continuation) {
      JobState state = this.state;
      state.getClass();
      return JobState.receiveFrom(state, continuation);
   }

   @Override
   public final void onCancelled(Throwable cause, boolean handled) {
      // When close returns false and the caller did not mark the cause handled, the cause goes to
      // ContainerHelpers.handleException with this job's context.
      if (!this.state.close(cause, false)) {
         if (handled) {
            return;
         }

         ContainerHelpers.handleException(this.context, cause);
      }

   }

   @Override
   public final void onCompleted(Object value) {
      kotlin.Unit result = (kotlin.Unit)value;
      // Normal completion closes the state with a null cause.
      this.state.close(null, false);
   }

   @Override
   public final JobStateIterator iterator() {
      JobState state = this.state;
      state.getClass();
      return new JobStateIterator(state);
   }
}
