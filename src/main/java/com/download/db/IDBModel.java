package com.download.db;

public interface IDBModel {
	enum ModelType {
		Model_DownloadApk
	}

	enum InputType {
		Input_From_Database
	}
}
