package com.valtenix;

import android.os.Handler;

/**
 * Runs a task on a handler every intervalMs, and at once too when runNow is true.
 */
public class Call {
	private final Handler handler;

	public Call(Handler handler){
		this.handler = handler;
	}

	public void startPolling(final Runnable task, boolean runNow, final long intervalMs){
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				task.run();
				handler.postDelayed(this, intervalMs);
			}
		}, runNow ? 0 : intervalMs);
	}
}
