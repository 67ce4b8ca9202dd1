package androidx.work.impl.workers;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Stand-in for WorkManager's ConstraintTrackingWorker: the lock, the constraints flag and the
 * worker's future that ConstraintCheckRunnable reaches (package-private in the served library).
 */
public class ConstraintTrackingWorker {
    public static final String RETRY = "retry";

    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture<Object> mFuture = SettableFuture.create();

    public void setFutureRetry() {
        // Sets the plain string RETRY, where WorkManager sets ListenableWorker.Result.retry().
        mFuture.set(RETRY);
    }
}
