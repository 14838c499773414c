/*
 * ThreadPoolExecutor that counts the tasks currently executing, raising an atomic counter in
 * beforeExecute and lowering it in afterExecute. PoolAwareQueue compares this count with the pool
 * size to decide whether an idle thread exists or a new one is needed.
 */
package com.lorvidex.confirmed.data.api;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

class TrackingThreadPoolExecutor extends ThreadPoolExecutor {
  private AtomicInteger activeCount = new AtomicInteger(0);

  TrackingThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
      TimeUnit unit, BlockingQueue<Runnable> workQueue) {
    super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
  }

  @Override protected void beforeExecute(Thread t, Runnable r) {
    activeCount.incrementAndGet();
    super.beforeExecute(t, r);
  }

  @Override protected void afterExecute(Runnable r, Throwable t) {
    activeCount.decrementAndGet();
    super.afterExecute(r, t);
  }

  int getRunningTaskCount() {
    return activeCount.get();
  }
}
