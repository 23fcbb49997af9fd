/*
 * Runs as a WorkManager job that broadcasts Timer.TIMEOUT_ACTION, copying the Timer.INTENT_TOKEN
 * string from the work's input data into the intent. It reports success once the PendingIntent is
 * sent and failure if that PendingIntent has been cancelled.
 */
package com.welrotec.android.idle;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.Timer;

public class IdleTimerWorker extends Worker {
    public final Context context;

    public IdleTimerWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Intent intent = new Intent(Timer.TIMEOUT_ACTION);
        // An absent input token yields a null extra, since getString returns null for a missing
        // key.
        intent.putExtra(Timer.INTENT_TOKEN, getInputData().getString(Timer.INTENT_TOKEN));
        PendingIntent pi = PendingIntent.getBroadcast(this.context, 0, intent, 201326592);
        try {
            pi.send();
            return new ListenableWorker.Result.Success();
        } catch (PendingIntent.CanceledException ignored) {
            return new ListenableWorker.Result.Failure();
        }
    }
}
