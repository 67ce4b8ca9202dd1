/*
 * Completes a ConstraintTrackingWorker's own result once a delegate future is available: under the
 * worker's lock it either marks the work for retry or links the worker's result future to that
 * future.
 */
package app.work.constraint;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintCheckRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture future;

    public ConstraintCheckRunnable(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        // Holding worker.mLock keeps the flag check and the result hand-off together as one step
        // for any code that takes the same lock.
        synchronized (worker.mLock) {
            // Retry when constraints became unmet, otherwise hand over the delegate's result
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(future);
            }
        }
    }
}
