/*
 * Checks the crash screen that CustomActivityOnCrash provides. showsTheErrorAndRestarts installs
 * the library's handler and sends it an uncaught exception. It then uses CrashActivity's details
 * dialog, the copy-to-clipboard button and the restart button. closesWithoutACrash opens
 * CrashActivity with no crash data. The library ends the process both when handling the crash and
 * when restarting, so endingTheProcess installs a temporary SecurityManager that turns System.exit
 * into an exception, then restores the previous manager.
 */
package com.galretec.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

import com.galretec.AppTestCase;
import com.galretec.promote.activity.CrashActivity;
import com.galretec.promote.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/** J44: the crash screen after an uncaught error: details, copy of the log, restart. */
public class CrashTest extends AppTestCase {

    /** Runs an action that ends the process (CustomActivityOnCrash calls System.exit) and stops it there. */
    @SuppressWarnings("removal")
    private static void endingTheProcess(Runnable action) {
        // Saved so the finally block can put it back; otherwise the blocking manager would stay
        // installed for later tests.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }

            // Allowing every other permission keeps the manager from refusing ordinary calls made
            // while the action runs, so only exit is blocked.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            action.run();
            // fail throws an AssertionError, not a SecurityException. The catch below therefore
            // does not swallow it, and an action that never exits is reported as a failure.
            fail("the process was not ended");
        } catch (SecurityException expected) {
            // the library ends the process after starting the next screen
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void showsTheErrorAndRestarts() {
        // The library replaces the default handler. Restoring the previous one in finally keeps
        // later tests from sending their uncaught errors to the crash screen.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // The system creates the manifest's CaocInitProvider at process start; it installs the handler.
            Robolectric.setupContentProvider(CaocInitProvider.class);
            startApp();
            Thread thread = Thread.currentThread();
            // The exception is handed straight to the installed handler on the current thread
            // instead of being thrown, so the test keeps running once the exit is stopped.
            endingTheProcess(() -> Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(thread, new IllegalStateException("测试崩溃")));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        // The handler starts CrashActivity before it tries to exit, so the screen is already in
        // the started list.
        CrashActivity crash = openStarted(CrashActivity.class);

        crash.findViewById(R.id.btnCrashLog_Crash).performClick();
        AlertDialog details = (AlertDialog) waitForDialog("错误详情");
        // The details contain the exception's class and message as raised above.
        assertTrue(textOf(details.getWindow().getDecorView()).contains("java.lang.IllegalStateException: 测试崩溃"));
        // The neutral button copies the log; the clip's label and text are checked below.
        details.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("错误信息", clipboard.getPrimaryClip().getDescription().getLabel());
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("测试崩溃"));

        // Restart also ends the process. Before that, it finishes the crash screen and starts
        // SplashActivity, both checked next.
        endingTheProcess(() -> crash.findViewById(R.id.btnCrashRestart_Crash).performClick());
        assertTrue(crash.isFinishing());
        openStarted(SplashActivity.class);
    }

    @Test
    public void closesWithoutACrash() {
        startApp();
        // A plain Intent carries no crash data, so the screen finishes at once without showing any
        // dialog.
        CrashActivity crash = Robolectric.buildActivity(CrashActivity.class, new Intent(app, CrashActivity.class)).setup().get();
        assertTrue(crash.isFinishing());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
