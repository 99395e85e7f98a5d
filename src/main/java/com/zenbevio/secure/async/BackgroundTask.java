package com.zenbevio.secure.async;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask {
	public enum Status {
		/**
		 * Indicates that the task has not been executed yet.
		 */
		PENDING,
		/**
		 * Indicates that the task is running.
		 */
		RUNNING,
		/**
		 * Indicates that the task has finished.
		 */
		FINISHED,
	}

	/**
	 * An {@link java.util.concurrent.Executor} that can be used to execute tasks in parallel.
	 */
	public static final Executor threadPoolExecutor;

	/**
	 * An {@link java.util.concurrent.Executor} that executes tasks one at a time in serial
	 * order.
	 */
	public static final Executor serialExecutor;

	private static final ThreadFactory threadFactory;

	private static final int CORE_POOL_SIZE = 5;
	private static final int MAXIMUM_POOL_SIZE = 128;
	/**
	 * Threads beyond the five core threads are dropped after one idle second.
	 */
	private static final int KEEP_ALIVE = 1;

	private static final int MESSAGE_POST_RESULT = 0x1;
	private static final int MESSAGE_POST_PROGRESS = 0x2;

	/**
	 * Bounded at 10, so the pool grows past five threads only after ten tasks are waiting; beyond
	 * 128 threads and a full queue, execute rejects the task.
	 */
	private static final BlockingQueue workQueue = new LinkedBlockingQueue(10);

	/**
	 * The no-argument Handler binds to the Looper of the thread that loads this class, and all
	 * result and progress callbacks run there.
	 */
	private static final ResultHandler handler = new ResultHandler();

	/**
	 * Indicates the current status of the task. Each status will be set only once
	 * during the lifetime of a task.
	 */
	private volatile Status status = Status.PENDING;

	private final AtomicBoolean cancelled = new AtomicBoolean();
	final AtomicBoolean taskInvoked = new AtomicBoolean();

	private final WorkerCallable worker;
	private final FutureTask future;
	private static volatile Executor defaultExecutor;

	static {
		threadFactory = new TaskThreadFactory();
		threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
				workQueue, threadFactory);

		serialExecutor = new SerialExecutor();

		// execute() uses the serial executor, so tasks run one at a time unless executeOnExecutor
		// is given threadPoolExecutor.
		defaultExecutor = serialExecutor;
	}

	public BackgroundTask() {
		worker = new TaskWorker(this);

		future = new TaskFuture(this, worker);
	}

	// Gives other classes of this package access to the private postResultIfNotInvoked()
	static void deliverResultIfNotInvoked(BackgroundTask task, Object result) {
		task.postResultIfNotInvoked(result);
	}

	/**
	 * Override this method to perform a computation on a background thread. The
	 * specified parameters are the parameters passed to {@link #execute}.
	 */
	protected abstract Object doInBackground(Object... params);

	/**
	 * Runs before {@link #doInBackground}.
	 */
	protected void onPreExecute() {
	}

	protected void onPostExecute(Object result) {
	}

	/**
	 * Runs on the handler's thread after the task is cancelled.
	 */
	protected void onCancelled(Object objectBackMsg) {
		onResultDelivered();
	}

	/**
	 * Handles progress values posted to the handler.
	 */
	protected void onProgressUpdate(Object... values) {
	}

	protected void onResultDelivered() {
	}

	/**
	 * Attempts to cancel execution of this task.
	 */
	public final boolean cancel(boolean mayInterruptIfRunning) {
		// 设置标记，表示执行onCancelled()
		cancelled.set(true);

		// 执行FutureTask的cancel()
		return future.cancel(mayInterruptIfRunning);
	}

	public final boolean isCancelled() {
		return cancelled.get();
	}

	/**
	 * Runs this task on the default executor, which queues tasks to be executed
	 * one at a time.
	 */
	public final BackgroundTask execute(Object... params) {
		return executeOnExecutor(defaultExecutor, params);
	}

	/**
	 * Runs this task on the given {@link java.util.concurrent.Executor}. This method can be
	 * used with {@link #threadPoolExecutor} to allow multiple tasks to run
	 * in parallel on a pool of threads managed by BackgroundTask.
	 */
	public final BackgroundTask executeOnExecutor(Executor exec, Object... params) {
		// A task runs only once: status never goes back to PENDING, so a second call always
		// throws.
		if (status != Status.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException("Cannot execute task:" + " the task is already running.");
			case FINISHED:
				throw new IllegalStateException("Cannot execute task:"
						+ " the task has already been executed "
						+ "(a task can be executed only once)");
			default:
				break;
			}
		}

		// Status is set before onPreExecute, which runs on the calling thread, so calling execute
		// again from that hook throws.
		status = Status.RUNNING;

		// 执行应用中实现的Task:onPreExecute()
		onPreExecute();

		// Params must be stored before the future is queued so the worker sees them when it runs.
		worker.params = params;
		exec.execute(future);

		return this;
	}

	private void postResultIfNotInvoked(Object result) {
		// The result is posted only while taskInvoked is still false.
		final boolean wasTaskInvoked = taskInvoked.get();
		if (!wasTaskInvoked) {
			postResult(result);
		}
	}

	final Object postResult(Object result) {
		// The result is wrapped as a one-element data array; the handler reads it back as data[0].
		Message msg = handler.obtainMessage(MESSAGE_POST_RESULT, new TaskMessage(this, result));

		// 将结果加入到Handler
		msg.sendToTarget();

		return result;
	}

	private void finish(Object result) {
		// cancel() sets the flag before cancelling the future, so a cancelled task gets
		// onCancelled here instead of onPostExecute.
		if (isCancelled()) {
			onCancelled(result);
		} else {
			onPostExecute(result);
		}

		// FINISHED is set on the handler's thread, after the callback returns.
		status = Status.FINISHED;
	}

	private static class ResultHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			TaskMessage msgData = (TaskMessage) msg.obj;
			switch (msg.what) {
			case MESSAGE_POST_RESULT:
				// 将doInBackground(Params... params) 返回的数据交给finish处理

				msgData.task.finish(msgData.data[0]);

				break;
			case MESSAGE_POST_PROGRESS:
				msgData.task.onProgressUpdate(msgData.data);

				break;
			default:
				break;
			}
		}
	}

	/**
	 * 发送给handler的消息，包含task和数据
	 */
	private static class TaskMessage {
		final BackgroundTask task;
		final Object[] data;

		TaskMessage(BackgroundTask task, Object... data) {
			this.task = task;
			this.data = data;
		}
	}

	private static class SerialExecutor implements Executor {
		final TaskQueue tasks = new TaskQueue();

		Runnable active;

		@Override
		public synchronized void execute(final Runnable r) {
			// 将runnable对象加入到队列里面，形成一个tasks 列表

			tasks.offer(new SerialRunnable(this, r));

			// A task starts only when none is active; otherwise the runnable waits in tasks.
			if (active == null) {
				scheduleNext();
			}
		}

		protected synchronized void scheduleNext() {
			if ((active = (Runnable) tasks.poll()) != null) {
				// Serial tasks still run on pool threads, but only one at a time.
				threadPoolExecutor.execute(active);
			}
		}
	}

	private abstract static class WorkerCallable implements Callable {
		Object[] params;
	}

	/**
	 * 为线程池创建带编号的线程
	 */
	private static class TaskThreadFactory implements ThreadFactory {
		private final java.util.concurrent.atomic.AtomicInteger count = new java.util.concurrent.atomic.AtomicInteger(1);

		@Override
		public Thread newThread(Runnable r) {
			return new Thread(r, "BackgroundTask #" + count.getAndIncrement());
		}
	}

	/**
	 * 在线程池中执行 doInBackground，并把结果交给 handler
	 */
	private static class TaskWorker extends WorkerCallable {
		private final BackgroundTask task;

		TaskWorker(BackgroundTask task) {
			this.task = task;
		}

		@Override
		public Object call() throws Exception {
			task.taskInvoked.set(true);
			return task.postResult(task.doInBackground(params));
		}
	}

	/**
	 * 任务被取消、没有执行 worker 时，仍然把结果交给 handler，使 onCancelled 得到调用
	 */
	private static class TaskFuture extends FutureTask {
		private final BackgroundTask task;

		TaskFuture(BackgroundTask task, WorkerCallable worker) {
			super(worker);
			this.task = task;
		}

		@Override
		protected void done() {
			try {
				deliverResultIfNotInvoked(task, get());
			} catch (InterruptedException e) {
				android.util.Log.w("BackgroundTask", e);
			} catch (java.util.concurrent.ExecutionException e) {
				throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
			} catch (java.util.concurrent.CancellationException e) {
				deliverResultIfNotInvoked(task, null);
			}
		}
	}

	/**
	 * 串行执行器等待执行的任务队列
	 */
	private static class TaskQueue {
		private final java.util.ArrayDeque<Runnable> queue = new java.util.ArrayDeque<Runnable>();

		void offer(Runnable r) {
			queue.offer(r);
		}

		Object poll() {
			return queue.poll();
		}
	}

	/**
	 * 执行一个任务，结束后让串行执行器开始下一个
	 */
	private static class SerialRunnable implements Runnable {
		private final SerialExecutor executor;
		private final Runnable r;

		SerialRunnable(SerialExecutor executor, Runnable r) {
			this.executor = executor;
			this.r = r;
		}

		@Override
		public void run() {
			try {
				r.run();
			} finally {
				executor.scheduleNext();
			}
		}
	}

}
