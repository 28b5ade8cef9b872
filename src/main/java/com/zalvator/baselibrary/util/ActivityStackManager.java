package com.zalvator.baselibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** The open activities, oldest first (the app pushes and pops them in its lifecycle callbacks). */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> stack = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !stack.contains(activity)) {
            stack.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        stack.remove(activity);
    }

    /** Takes every activity of this class off the stack without finishing it. */
    public synchronized void removeActivity(Class<? extends Activity> type) {
        stack.removeIf(a -> a.getClass() == type);
    }

    /** The newest open activity of this class, or null. */
    public synchronized Activity getActivity(Class<?> type) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == type) return stack.get(i);
        }
        return null;
    }

    /** Finishes every open activity of this class. */
    public void finishActivity(Class<?> type) {
        for (Activity a : snapshot()) {
            if (a.getClass() == type) finish(a);
        }
    }

    public void finishAllExcept(Class<?> type) {
        for (Activity a : snapshot()) {
            if (a.getClass() != type) finish(a);
        }
    }

    public void finishAll() {
        for (Activity a : snapshot()) {
            finish(a);
        }
    }

    /** Opens this screen from the newest open activity, or from the application as a new task. */
    public void startActivity(Class<? extends Activity> type) {
        Activity top = null;
        synchronized (this) {
            for (int i = stack.size() - 1; i >= 0 && top == null; i--) {
                if (!stack.get(i).isFinishing()) top = stack.get(i);
            }
        }
        Context from = top != null ? top : BaseLibraryInitializer.application();
        Intent intent = new Intent(from, type);
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    public void launchActivity(Class<? extends Activity> type) {
        startActivity(type);
    }

    synchronized void reset() {
        stack.clear();
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(stack);
    }

    private void finish(Activity activity) {
        removeActivity(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
