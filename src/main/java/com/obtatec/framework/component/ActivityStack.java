/*
 * Process-wide registry of live activities, widget providers and services, held in static Stack
 * fields and reached through getInstance. Activities register on create and unregister on destroy,
 * so the top of activityStack is the most recently created activity still registered. The finish
 * methods call Activity.finish and drop entries. exitApp finishes all activities and then ends the
 * process.
 */
package com.obtatec.framework.component;

import android.app.Activity;

import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * Activity栈式管理.
 */
public class ActivityStack {
    /**
     * getTopTaskId returns it when no activity is registered.
     */
    public final static int INVALID_TASK_ID = Integer.MIN_VALUE;
    /**
     * Static rather than instance fields, so every ActivityStack object shares the same three
     * lists.
     */
    private static final Stack activityStack;
    private static final Stack serviceStack;
    private static final Stack widgetList;
    
    static {
        activityStack = new Stack();
        serviceStack = new Stack();
        widgetList = new Stack();
    }

    /**
     * Package-private so ActivityStackHolder can build the shared instance.
     */
    ActivityStack() {
    }

    public static ActivityStack getInstance() {
        // The holder class initializes once, on first use, so every caller gets the same object.
        return ActivityStackHolder.instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void addWidget(BaseAppWidgetProvider provider) {
        // Duplicates are not checked: adding one provider twice stores two entries, and
        // removeWidget drops only the first of them.
        widgetList.add(provider);
    }

    public void pushService(BaseService service) {
        serviceStack.push(service);
    }

    public void finishActivitiesOf(Class activityClass) {
        Activity activity;
        // 遍历副本，finishActivity 会修改原栈
        for (Iterator iterator = new ArrayList(activityStack).iterator(); iterator.hasNext(); ) {
            activity = (Activity) iterator.next();
            // Exact class comparison, so instances of subclasses of activityClass are not
            // finished.
            if (activity.getClass().equals(activityClass)) {
                finishActivity(activity);
            }
        }
    }

    public int getTopTaskId() {
        if (activityStack.size() == 0) {
            return INVALID_TASK_ID;
        } else {
            Activity activity = (Activity) activityStack.peek();
            return activity.getTaskId();
        }
    }
    
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // remove drops the first equal entry before finish. When a BaseActivity is finished,
            // its later onDestroy calls removeActivity, which finds nothing and leaves the stack
            // unchanged.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void removeWidget(BaseAppWidgetProvider provider) {
        Logger.verbose("WidgetManager", "before " + widgetList.size());
        // Stack.remove returns whether an entry was found and removed; this logs that result.
        Logger.verbose("WidgetManager", "success " + widgetList.remove(provider));
        Logger.verbose("WidgetManager", "after " + widgetList.size());
    }

    public void removeService(BaseService service) {
        if (serviceStack.contains(service)) {
            serviceStack.remove(service);
        }
    }

    public ArrayList getWidgets() {//copy
        // Returns a copy so callers can iterate over it while providers are added or removed.
        return new ArrayList(widgetList);
    }

    public void removeActivity(Activity activity) {
        // Returns early for null or an empty stack; otherwise the first equal entry is dropped,
        // and an unregistered activity leaves the stack unchanged.
        if (activity == null || activityStack.size() <= 0) {
            return;
        } else {
            activityStack.remove(activity);
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity getTopActivity() {
        // null when no activity is registered (the splash, its one caller, checks for that).
        return activityStack.isEmpty() ? null : (Activity) activityStack.lastElement();
    }

    public void finishTopActivity() {
        if (activityStack.size() > 0) {
            Activity activity = (Activity) activityStack.lastElement();
            finishActivity(activity);
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        // Finishes entries by index up to the size read beforehand, then clears. finish does not
        // destroy at once, so the later onDestroy calls run removeActivity against an empty stack
        // and return early.
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity = (Activity) activityStack.get(i);
            if (activity != null) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    public void finishOtherActivities() {
        // Precondition: the stack is not empty, since pop throws EmptyStackException. The popped
        // top is kept, every other entry is finished in push order, and the stack is rebuilt
        // holding only the kept activity.
        Activity mainActivity = (Activity) activityStack.pop();
        for (Iterator iterator = activityStack.iterator(); iterator.hasNext();) {
        	Activity activity = (Activity) iterator.next();
        	activity.finish();
		}
        activityStack.clear();
        
        // pop returns null only when a null entry was pushed, so in that case the stack stays
        // empty.
        if(mainActivity != null){
        	activityStack.push(mainActivity);
        }
    }

    /**
     * 退出应用程序
     */
    public void exitApp(){
        try {
            // Any exception from finishing is swallowed, and the finally block makes
            // System.exit(0) run in every case.
            clearAll();
        } catch (Exception e) {
        } finally{
            System.exit(0);
        }
    }

    public void clearAll(){
    	// Only activities are finished here; the widget and service lists keep their entries.
    	finishAllActivities();
    }

    public void addActivity(Activity activity) {
        pushActivity(activity);
    }

    /**
     * The number of live activities.
     */
    public int getState() {
        return activityStack.size();
    }

    /**
     * The main screen was created: the screens opened before it are finished.
     */
    public void onMainCreate() {
        finishOtherActivities();
    }

    public void onActivityCreate() {
        finishOtherActivities();
    }

    public void exitActivity(Activity activity) {
        finishActivity(activity);
    }

    public void exit() {
        exitApp();
    }
}
