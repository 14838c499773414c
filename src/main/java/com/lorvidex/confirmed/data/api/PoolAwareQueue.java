/*
 * Work queue that makes its executor add threads before it queues: a task is queued when a thread
 * is idle or the pool is at its maximum size, and refused otherwise, so the executor starts
 * another thread. With no pool set, it queues every task.
 */
package com.lorvidex.confirmed.data.api;

import java.util.concurrent.LinkedBlockingQueue;

class PoolAwareQueue extends LinkedBlockingQueue<Runnable> {
  private TrackingThreadPoolExecutor pool;

  @Override public boolean offer(Runnable runnable) {
    return offerTask(runnable);
  }

  void setPool(TrackingThreadPoolExecutor pool) {
    this.pool = pool;
  }

  public boolean offerTask(Runnable e) {
    boolean threadCreated;
    if (pool == null) {
      threadCreated = super.offer(e);
    } else {
      int activeCount = pool.getRunningTaskCount();
      int poolSize = pool.getPoolSize();
      // Example with maximum 2: size 1 with 1 running returns false and a second thread starts;
      // size 2 with 2 running queues the task.
      if (poolSize > activeCount) {
        threadCreated = super.offer(e);
      } else if (poolSize < pool.getMaximumPoolSize()) {
        // refusing the task makes the executor start another thread
        threadCreated = false;
      } else {
        threadCreated = super.offer(e);
      }
    }
    return threadCreated;
  }
}
