/*
 * Bundles one queued database call; execute forwards id, payload and kind to the DbOperation and
 * does nothing when it is null.
 */
package com.download.db;

import com.download.logic.bean.DownloadInfo;

public class DbTask {
	public int operationId;
	public Object payload;
	public short kind;
	public DbOperation operation;
	public int appId;

	public DbTask(int operationId, Object payload, short kind, DbOperation operation) {
		this.operationId = operationId;
		this.payload = payload;
		this.kind = kind;
		this.operation = operation;
		this.appId = 0;

		// appId is set only for operation id 2 on DataAccessorImpl with a DownloadInfo payload;
		// DbTaskQueue.enqueue uses it to replace a queued task for the same app.
		if (this.operation instanceof DataAccessorImpl && this.operationId == 2 && this.payload instanceof DownloadInfo) {
			this.appId = ((DownloadInfo) this.payload).appid;
		}
	}

	public void execute() {
		if (this.operation != null) {
			this.operation.execute(this.operationId, this.payload, this.kind);
		}
	}
}
