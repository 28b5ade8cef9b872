package com.zalvator.gtaskillc.webview;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理栈
 */
public class ActivityStack {

    public static List<Activity> activities = new ArrayList<>();

    public static void push(Activity activity){
        // Finishes the most recently pushed activity; its entry is removed from the list, so a
        // second call targets the one below it.
        activities.add(activity);
    }

    public static void finishTop(){
        if(null != activities && activities.size() > 0){
            activities.remove(activities.size() - 1).finish();
        }
    }
}
