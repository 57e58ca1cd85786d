/*
 * Starts three daemon worker threads that take tasks from the front of a shared deque; addTask
 * also pushes at the front, so the newest task runs first. Each worker calls load on its own
 * thread, then posts display to the main looper. An interrupt ends a worker, while a
 * RuntimeException from load is printed and that worker goes on to the next task.
 */
package com.tortavo.library.managers;

import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;

//Runs tasks on background threads, the newest first; display runs on the UI thread.
public class TaskManagerLIFO
{
	private static final int WORKERS = 3;
	private final LinkedBlockingDeque<Entry> tasks = new LinkedBlockingDeque<Entry>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	private static class Entry
	{
		final Task task;
		final String url;

		Entry(Task task, String url)
		{
			this.task = task;
			this.url = url;
		}
	}

	public TaskManagerLIFO()
	{
		for (int i = 0; i < WORKERS; i++)
		{
			Thread worker = new Thread(new Runnable() {
				@Override
				public void run()
				{
					while (true)
					{
						try
						{
							// Blocks until a task is queued.
							final Entry entry = tasks.takeFirst();
							entry.task.load();
							handler.post(new Runnable() {
								@Override
								public void run()
								{
									entry.task.display();
								}
							});
						}
						catch (InterruptedException e)
						{
							return;
						}
						catch (RuntimeException e)
						{
							e.printStackTrace();
						}
					}
				}
			}, "TaskManagerLIFO-" + i);
			// Daemon threads do not keep the process alive.
			worker.setDaemon(true);
			worker.start();
		}
	}

	//Without multiple calls, a queued task for the same url is replaced by the new one.
	public void addTask(Task task, String url, Boolean allowMultiple)
	{
		// Only an explicit false removes queued tasks whose url is equal; null behaves like true.
		// Every queued url must be non-null for the comparison.
		if (allowMultiple != null && !allowMultiple)
		{
			synchronized (tasks)
			{
				Iterator<Entry> iterator = tasks.iterator();
				while (iterator.hasNext())
				{
					if (iterator.next().url.equals(url))
					{
						iterator.remove();
					}
				}
			}
		}
		// Pushed at the front, so the next takeFirst picks it before older tasks.
		tasks.addFirst(new Entry(task, url));
	}
}
