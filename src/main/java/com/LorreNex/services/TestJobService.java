package com.lorrenex.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.support.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class TestJobService extends JobService {
    private static final String TAG = "SyncService";

    /**
     * The sync work runs in SyncService, not in this job.
     */
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        SyncService.start(getApplicationContext());
        // False: the work is handed on, so the job is done when this method returns.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return true;
    }
}
