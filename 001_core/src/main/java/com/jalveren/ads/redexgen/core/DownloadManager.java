/*
 * Keeps the ordered task list that the tasks and helper tasks share; the static accessors give
 * those helpers access to the manager's fields. Saving and starting happen only once
 * setInitialized(true) has been called, so handleAction before then just adds a task. Every task
 * state change goes through notifyTaskStateChanged. That method tells the listeners, then removes
 * a finished task, saves the remaining actions and starts whatever that removal unblocked.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Handler;
import android.os.Looper;

import com.jalveren.ads.internal.exoplayer2.offline.DownloadAction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Runs download actions into a media cache. The actions of its action file are loaded at start
 * (LoadActionsTask, AddActionsTask), unfinished actions are written back on each change
 * (ApplyActionsTask), and each task's state change reaches the listeners on the main thread. A
 * task waits while an earlier task of the same uri is unfinished; a removal cancels the earlier
 * downloads of its uri.
 */
public final class DownloadManager {
    public final AdCacheLoader cache;
    public final ActionFile actionFile;
    public final DownloadAction.Deserializer[] deserializers;
    /**
     * Main-thread handler: task threads post their outcome here instead of touching the task list
     * themselves.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<DownloadTask> tasks = new ArrayList<DownloadTask>();
    /**
     * Copy-on-write, so a listener may add listeners while notifyTaskStateChanged iterates the
     * set.
     */
    public final CopyOnWriteArraySet<DownloadListener> listeners = new CopyOnWriteArraySet<DownloadListener>();
    public boolean initialized;
    public boolean released;

    public DownloadManager(AdCacheLoader cache, File actionFile, DownloadAction.Deserializer... deserializers) {
        this.cache = cache;
        this.actionFile = new ActionFile(actionFile);
        this.deserializers = deserializers;
        // Loading starts on the I/O executor at once. handleAction calls made before it completes
        // only add tasks, because initialized is still false.
        AdExecutors.ioExecutor.execute(new LoadActionsTask(this));
    }

    public final void addListener(DownloadListener listener) {
        this.listeners.add(listener);
    }

    // Called on the main thread.
    public final void handleAction(DownloadAction action) {
        Assertions.check(!this.released);
        DownloadTask task = addTaskForAction(this, action);
        if (this.initialized) {
            saveActions(this);
            maybeStartTasks(this);
            // A task still at 0 was blocked by an earlier task of its uri and is announced here. A
            // started task was already announced by start() through changeState.
            if (task.state == 0) {
                notifyTaskStateChanged(this, task);
            }
        }
    }

    public final void release() {
        this.released = true;
        // released is set first, so these cancels reach no listener and neither save the actions
        // nor restart tasks.
        for (DownloadTask task : new ArrayList<DownloadTask>(this.tasks)) {
            task.cancel();
        }
    }

    public static ActionFile getActionFile(DownloadManager manager) {
        return manager.actionFile;
    }

    public static DownloadAction.Deserializer[] getDeserializers(DownloadManager manager) {
        return manager.deserializers;
    }

    public static Handler getHandler(DownloadManager manager) {
        return manager.handler;
    }

    public static boolean isReleased(DownloadManager manager) {
        return manager.released;
    }

    public static List<DownloadTask> getTasks(DownloadManager manager) {
        return manager.tasks;
    }

    public static CopyOnWriteArraySet<DownloadListener> getListeners(DownloadManager manager) {
        return manager.listeners;
    }

    public static void setInitialized(DownloadManager manager, boolean initialized) {
        manager.initialized = initialized;
    }

    public static DownloadTask addTaskForAction(DownloadManager manager, DownloadAction action) {
        DownloadTask task = new DownloadTask(manager, action);
        if (action.isRemoveAction) {
            for (DownloadTask earlier : new ArrayList<DownloadTask>(manager.tasks)) {
                // Only downloads of the same uri are canceled; earlier removals stay. The new task
                // is added afterwards, so it never cancels itself.
                if (!earlier.action.isRemoveAction && earlier.action.uri.equals(action.uri)) {
                    earlier.cancel();
                }
            }
        }
        manager.tasks.add(task);
        return task;
    }

    public static void saveActions(DownloadManager manager) {
        if (manager.released) {
            return;
        }
        // Snapshot of every listed task's action in list order, including started or canceling
        // ones; finished tasks have already been removed. The file is written on the I/O executor.
        DownloadAction[] actions = new DownloadAction[manager.tasks.size()];
        for (int i = 0; i < actions.length; i++) {
            actions[i] = manager.tasks.get(i).action;
        }
        AdExecutors.ioExecutor.execute(new ApplyActionsTask(manager, actions));
    }

    public static void maybeStartTasks(DownloadManager manager) {
        if (!manager.initialized || manager.released) {
            return;
        }
        for (int i = 0; i < manager.tasks.size(); i++) {
            DownloadTask task = manager.tasks.get(i);
            // Example: with tasks [A download u, B download u, C download v], A and C start. B
            // waits until A finishes and is removed from the list.
            if (task.state == 0 && !hasEarlierTask(manager, i)) {
                task.start();
            }
        }
    }

    private static boolean hasEarlierTask(DownloadManager manager, int index) {
        DownloadTask task = manager.tasks.get(index);
        // Any earlier task with the same uri blocks this one, whatever its state, for as long as
        // it stays in the list.
        for (int i = 0; i < index; i++) {
            if (manager.tasks.get(i).action.uri.equals(task.action.uri)) {
                return true;
            }
        }
        return false;
    }

    public static void notifyTaskStateChanged(DownloadManager manager, DownloadTask task) {
        if (manager.released) {
            return;
        }
        // The snapshot is taken before the listeners run, so each of them sees this change's state
        // and error.
        DownloadChange change = new DownloadChange(task.action, task.state, task.error);
        for (DownloadListener listener : manager.listeners) {
            listener.onDownloadChanged(manager, change);
        }
        // Removing a finished task (completed, canceled or failed) here is what lets a later task
        // of the same uri start.
        if (task.isFinished()) {
            manager.tasks.remove(task);
            saveActions(manager);
            maybeStartTasks(manager);
        }
    }
}
