package com.braravia.fio.activity.onboarding;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part: Robolectric records the activities an app starts, one at a time or with Activity.startActivities,
 * but not a task stack started by TaskStackBuilder (which goes through Context.startActivitiesAsUser to an activity
 * service that does nothing here). This starts the stack through its source's startActivities, so the host sees each
 * of its activities, the top one last, as the system would start them.
 */
@Implements(TaskStackBuilder.class)
public class TaskStackStarts {

    @RealObject
    private TaskStackBuilder mBuilder;

    @Implementation
    protected void startActivities(Bundle options) {
        // The builder keeps its source context only in a private field, so it is read by
        // reflection and depends on that field's name.
        Context source = ReflectionHelpers.getField(mBuilder, "mSourceContext");
        // The intents run bottom of the stack first, so the top activity is the last one started.
        source.startActivities(mBuilder.getIntents(), options);
    }
}
