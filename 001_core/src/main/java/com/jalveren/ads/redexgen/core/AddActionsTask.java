/*
 * Rebuilds the download manager's task list from actions that LoadActionsTask read from storage,
 * and runs on the handler that LoadActionsTask posts it to. Tasks the manager already held are set
 * aside, the list is cleared and one task is added per loaded action, then the held tasks are
 * appended after them and the merged list is saved. The initialized flag is set before listeners
 * get onDownloadsChanged, and only then are tasks started and those in state 0 reported. A
 * released manager makes the run a no-op, and any throwable goes to CrashReporter.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.exoplayer2.offline.DownloadAction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AddActionsTask implements Runnable {
    public final LoadActionsTask loadTask;
    public final DownloadAction[] actions;

    public AddActionsTask(LoadActionsTask loadTask, DownloadAction[] actions) {
        this.loadTask = loadTask;
        this.actions = actions;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            if (!DownloadManager.isReleased(this.loadTask.manager)) {
                // The copy is taken before the clear below; without it, tasks added before loading
                // finished would be lost.
                List<DownloadTask> currentTasks = new ArrayList<>(DownloadManager.getTasks(this.loadTask.manager));
                DownloadManager.getTasks(this.loadTask.manager).clear();
                for (DownloadAction action : this.actions) {
                    DownloadManager.addTaskForAction(this.loadTask.manager, action);
                }
                // Set before listeners run, so a listener that checks the manager sees it as
                // initialized.
                DownloadManager.setInitialized(this.loadTask.manager, true);
                for (DownloadListener listener : (CopyOnWriteArraySet<DownloadListener>) DownloadManager.getListeners(this.loadTask.manager)) {
                    listener.onDownloadsChanged(this.loadTask.manager);
                }
                // Saved only when tasks existed before loading, because those tasks are not yet in
                // the action file.
                if (!currentTasks.isEmpty()) {
                    DownloadManager.getTasks(this.loadTask.manager).addAll(currentTasks);
                    DownloadManager.saveActions(this.loadTask.manager);
                }
                DownloadManager.maybeStartTasks(this.loadTask.manager);
                int i = 0;
                DownloadTask task = null;
                // Size is re-read on each pass, so the loop covers the merged list as it stands
                // after maybeStartTasks.
                while (i < DownloadManager.getTasks(this.loadTask.manager).size()) {
                    task = (DownloadTask) DownloadManager.getTasks(this.loadTask.manager).get(i);
                    if (DownloadTask.getState(task) == 0) {
                        DownloadManager.notifyTaskStateChanged(this.loadTask.manager, task);
                    }
                    i++;
                }
            }
        } catch (Throwable th) {
            CrashReporter.report(th, this);
        }
    }
}
