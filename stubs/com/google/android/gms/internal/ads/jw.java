// Stand-in for the Play services helper that makes an already failed task (the store's review service is absent here).
package com.google.android.gms.internal.ads;

import tasks.Task;
import tasks.TaskCompletion;

public class jw {
    public static Task d(Exception e) {
        TaskCompletion completion = new TaskCompletion();
        completion.setException(e);
        return completion.task;
    }
}
