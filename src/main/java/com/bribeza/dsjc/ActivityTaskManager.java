package com.bribeza.dsjc;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的页面: the open activities, so that all but one can be closed at once
 */
public class ActivityTaskManager {
	private static final ActivityTaskManager INSTANCE = new ActivityTaskManager();
	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityTaskManager getInstance() {
		return INSTANCE;
	}

	public void putActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * Finishes every open activity but those of the given simple class name.
	 */
	public void closeAllActivityExceptOne(String activitySimpleName) {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.getClass().getSimpleName().equals(activitySimpleName)) {
				activity.finish();
			}
		}
	}
}
