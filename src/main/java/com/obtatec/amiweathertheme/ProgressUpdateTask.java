/*
 * Carries a theme id and percentage into a runnable. When run, it passes both to the activity
 * adapter's updateProgress, which moves that row's bar.
 */
package com.obtatec.amiweathertheme;

class ProgressUpdateTask implements Runnable {

	final ThemeDownloadCallback owner;
	final String name;
	final int progress;
	
	ProgressUpdateTask(ThemeDownloadCallback owner, String name, int progress) {
		this.owner = owner;
		this.name = name;
		this.progress = progress;
	}
	
	@Override
	public void run() {
		owner.activity.adapter.updateProgress(name, progress);
	}

}
