/*
 * Lazily builds and caches Rx schedulers: an I/O pool of up to 2 threads, a computation pool of up
 * to 4, a single-thread executor, and pass-throughs to the Android main-thread and trampoline
 * schedulers. Each pool is wired by creating a PoolAwareQueue, then the executor over it, then
 * handing the executor back to the queue, so the pool adds threads up to its maximum before it
 * starts queuing tasks.
 */
package com.lorvidex.confirmed.data.api;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ExecutorSchedulers {
  private static Scheduler ioScheduler;
  private static Scheduler computationScheduler;
  private static Scheduler singleScheduler;

  public static Scheduler getIoScheduler() {
    if (ioScheduler == null) {
      PoolAwareQueue queue = new PoolAwareQueue();
      TrackingThreadPoolExecutor threadPoolExecutor =
          new TrackingThreadPoolExecutor(1, 2, 60, TimeUnit.SECONDS, queue);
      // Without this link the queue accepts every task, so the executor would never grow past its
      // single core thread.
      queue.setPool(threadPoolExecutor);
      ioScheduler = Schedulers.from(threadPoolExecutor);
    }
    return ioScheduler;
  }

  public static Scheduler getComputationScheduler() {
    if (computationScheduler == null) {
      PoolAwareQueue queue = new PoolAwareQueue();
      TrackingThreadPoolExecutor threadPoolExecutor =
          new TrackingThreadPoolExecutor(1, 4, 60, TimeUnit.SECONDS, queue);
      queue.setPool(threadPoolExecutor);
      computationScheduler = Schedulers.from(threadPoolExecutor);
    }
    return computationScheduler;
  }

  public static Scheduler getSingleScheduler() {
    if (singleScheduler == null) {
      // Unlike the two pools, this uses a plain single-thread executor, so tasks run strictly one
      // at a time in submission order.
      singleScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    }
    return singleScheduler;
  }

  public static Scheduler getMainScheduler() {
    return AndroidSchedulers.mainThread();
  }

  public static Scheduler getTrampolineScheduler() {
    return Schedulers.trampoline();
  }
}
