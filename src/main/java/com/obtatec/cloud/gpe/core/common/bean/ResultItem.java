/*
 * Mutable record of one result entry: a result key, title, package name, action id, index, text
 * and an optional File. Each field has a plain setter and getter with no checks or links between
 * them.
 */
package com.obtatec.cloud.gpe.core.common.bean;

import java.io.File;

public class ResultItem {
    private String resultKey;
    private String title;
    private String packageName;
    private String actionId;
    /**
     * The index defaults to 0 and the other fields to null until set.
     */
    private int mIndex;
    private String mText;
    private File file;

    public File getFile() {
        return file;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getActionId() {
        return actionId;
    }

    public void setResultKey(String key) {
        this.resultKey = key;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public int getIndex() {
        return mIndex;
    }

    public String getResultKey() {
        return resultKey;
    }

    public String getText() {
        return mText;
    }

    public String getTitle() {
        return title;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Only the action id, title, index and text are printed; the result key, package name and
        // file are left out.
        StringBuilder builder = new StringBuilder();
        builder.append("ActionId: ").append(actionId);
        builder.append(", Title: ").append(title);
        builder.append(", Index: ").append(mIndex);
        builder.append(", Text: ").append(mText);
        return builder.toString();
    }

}
