package com.galretec;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.base.utils.SharedPreferencesUtil;
import com.galretec.common.bean.MemberInfoBean;
import com.galretec.common.bean.MemberMyBean;
import com.galretec.common.bean.SubBean;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.GlobalDataUtil;
import com.galretec.common.utils.NetWorkUtil;
import com.galretec.common.utils.UserInfoUtil;
import com.galretec.promote.activity.MainActivity;
import com.galretec.promote.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Base of the job tests: a fresh replacement backend on a free port for each test, the app's
 * server setting pointed at it, and the process-wide login state cleared (Robolectric keeps
 * static fields between tests).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** Seeded province agent with an approved registration and a settlement card. */
    protected static final String AGENT = "13800000001";
    /** Seeded promoter without a registration or pay password. */
    protected static final String PROMOTER = "13800000002";
    /** Seeded county agent with an approved registration and no pay password. */
    protected static final String NEW_AGENT = "13800000005";
    protected static final String PASSWORD = "abc12345";
    protected static final String PAY_PASSWORD = "123456";

    protected BackendServer server;
    protected Application app;
    private final java.util.List<Activity> started = new java.util.ArrayList<>();

    @Before
    public void startBackend() {
        server = BackendServer.start(0);
        AppConfig.SERVER_URL = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        UserInfoUtil user = UserInfoUtil.getInstance();
        user.setToken("");
        user.setMemberInfoBean(new MemberInfoBean());
        user.setMemberMyBean(new MemberMyBean());
        user.setCanUseFunc(false);
        GlobalDataUtil global = GlobalDataUtil.getInstance();
        global.setWxApi(null);
        global.setJumpToAgentActivity(false);
        global.setShowOpenNotificationDialog(false);
        global.setShowUpdateDialog(false);
        global.setProvinceInfoBean(null);
    }

    @After
    public void stopBackend() throws ReflectiveOperationException {
        // MainActivity's timers (stopped by its onDestroy) would otherwise go off in a later test.
        for (Activity activity : started) {
            if (activity instanceof MainActivity) {
                for (String name : new String[]{"timer", "updateTime"}) {
                    java.lang.reflect.Field timer = MainActivity.class.getDeclaredField(name);
                    timer.setAccessible(true);
                    ((java.util.Timer) timer.get(activity)).cancel();
                }
            }
        }
        server.stop();
    }

    /** The app's own start after consent: SplashActivity runs initSDK and opens LoginActivity. */
    protected void startApp() {
        prefs().put("isFirstRun", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** Signs in through NetWorkUtil.sub and keeps the token as LoginActivity does on "0000". */
    protected void signIn(String phone, String password) {
        final String[] token = {null};
        NetWorkUtil.sub(this, "pass", phone, password, new NetWorkUtil.subCallBack() {
            @Override
            public void succ(int code, SubBean bean) {
                token[0] = bean.info.token;
            }

            @Override
            public void fail(Throwable e) {
                token[0] = "";
            }
        });
        waitUntil(() -> token[0] != null);
        prefs().put("token", token[0]);
        UserInfoUtil.getInstance().setToken(token[0]);
    }

    protected SharedPreferencesUtil prefs() {
        return new SharedPreferencesUtil(app, "AppConfig");
    }

    /** Opens the activity the app started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A openStarted(Class<A> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        while (!type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
            assertNotNull("no " + type.getSimpleName() + " was started", intent);
        }
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        started.add(activity);
        return activity;
    }

    /**
     * A load-more that the server refuses (the session has expired there), then one that can't
     * reach it: each must end the pull. The caller's next load-more shows whether a page was skipped.
     */
    protected void failLoadMoreTwice(com.scwang.smart.refresh.layout.SmartRefreshLayout refresh) {
        Runnable loadMore = () -> {
            assertTrue(refresh.autoLoadMore());
            waitUntilAdvancing(() -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        };
        withExpiredSession(loadMore);
        String url = AppConfig.SERVER_URL;
        AppConfig.SERVER_URL = "http://127.0.0.1:1/";
        loadMore.run();
        AppConfig.SERVER_URL = url;
    }

    /** Runs the step with a token that the server no longer knows, as after the session expired. */
    protected void withExpiredSession(Runnable step) {
        String token = UserInfoUtil.getInstance().getToken();
        UserInfoUtil.getInstance().setToken("expired");
        step.run();
        UserInfoUtil.getInstance().setToken(token);
    }

    /** Runs the main looper until the condition holds; replies arrive from OkHttp's threads. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** As waitUntil, but moves the main looper's clock on (for animations such as pull-to-refresh). */
    protected void waitUntilAdvancing(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a showing dialog whose text contains the given text, and returns it. */
    protected Dialog waitForDialog(String text) {
        final Dialog[] found = {null};
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && textOf(dialog.getWindow().getDecorView()).contains(text)) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Installs a package (signed, but not by WeChat: the WeChat SDK's registerApp/sendReq answer false). */
    protected void install(String packageName) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("30820001")};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Clicks a confirm popup's or alert's positive button ("确定" and the like). */
    protected void confirm(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Waits for a snackbar (or any view) in the activity that shows the given text. */
    protected void waitForText(Activity activity, String text) {
        waitUntil(() -> textOf(activity.getWindow().getDecorView()).contains(text));
    }

    /** Stores the "my" info (user_type, is_agent, ...) as MineFragment's getMemberInfo does. */
    protected void loadMemberMy() {
        final boolean[] done = {false};
        NetWorkUtil.getMemberInfo(this, new NetWorkUtil.getMemberInfoCallBack() {
            @Override
            public void succ(MemberMyBean bean) {
                UserInfoUtil.getInstance().setMemberMyBean(bean);
                done[0] = true;
            }

            @Override
            public void fail(Throwable t) {
                throw new AssertionError(t);
            }
        });
        waitUntil(() -> done[0]);
    }

    /** Clicks the opener of a DialogUtil calendar dialog, picks the day and presses OK (or clear). */
    protected void pickDate(View opener, java.time.LocalDate day) {
        opener.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (day == null) {
            dialog.findViewById(com.galretec.common.R.id.btnClear_DialogCalendar).performClick();
        } else {
            // The dialog opens on this month: step to the day's month, then tap the day's cell (Sunday first).
            java.time.LocalDate month = java.time.LocalDate.now().withDayOfMonth(1);
            for (; month.isAfter(day.withDayOfMonth(1)); month = month.minusMonths(1)) {
                dialog.findViewById(com.galretec.common.R.id.tvDateMinus_DialogCalendar).performClick();
            }
            View calendar = dialog.findViewById(com.galretec.common.R.id.calendarView_DialogCalendar);
            int cell = month.getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
            calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP,
                    (cell % 7 + 0.5f) * calendar.getWidth() / 7, (cell / 7 + 1.5f) * calendar.getHeight() / 7, 0));
            dialog.findViewById(com.galretec.common.R.id.btnOk_DialogCalendar).performClick();
        }
        idle();
    }

    /** The row view of a list (as its adapter builds it), for reading or tapping. */
    protected static View row(android.widget.ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Waits until no waiting popup ("通讯中") is showing, i.e. the screen's requests are answered. */
    protected void waitWhileBusy() {
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && textOf(dialog.getWindow().getDecorView()).contains("通讯中")) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The latest opening of the given screen for a result (earlier openings of other screens are skipped). */
    protected org.robolectric.shadows.ShadowActivity.IntentForResult openedForResult(Activity caller, Class<? extends Activity> type) {
        org.robolectric.shadows.ShadowActivity.IntentForResult opened;
        do {
            opened = shadowOf(caller).getNextStartedActivityForResult();
            assertNotNull("no " + type.getSimpleName() + " was opened", opened);
        } while (!type.getName().equals(opened.intent.getComponent().getClassName()));
        return opened;
    }

    /** Answers the platform permission request the activity made last (all granted, or all refused) as the platform does. */
    protected void answerPermissions(Activity activity, boolean grant) {
        idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission was asked", request);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        Intent answer = new Intent().putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        try {
            java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
            dispatch.setAccessible(true);
            dispatch.invoke(activity, request.requestCode, answer);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** Hands the result a finished screen set back to the screen that opened it for a result. */
    protected void returnResult(Activity caller, org.robolectric.shadows.ShadowActivity.IntentForResult opened, Activity callee) {
        assertTrue("the screen did not finish", callee.isFinishing());
        shadowOf(caller).receiveResult(opened.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /** Picks one row per level in the showing options picker (DialogUtil) and presses its OK button. */
    protected void pickOptions(int... rows) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < rows.length; i++) {
            android.widget.ListView list = dialog.getWindow().getDecorView().findViewWithTag("options" + (i + 1));
            list.performItemClick(null, rows[i], rows[i]);
        }
        confirm(dialog);
    }

    /** Answers the PictureSelector the activity opened last with one picked, compressed image file. */
    protected void answerPicturePicker(Activity activity, java.io.File image) {
        org.robolectric.shadows.ShadowActivity.IntentForResult opened;
        do {
            opened = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull("no picker was opened", opened);
        } while (!opened.intent.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setCompressPath(image.getPath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        idle();
        // PictureSelector ignores an opening within 800 ms of the last one; a user takes longer.
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A small PNG file in the app's cache, as the picker's compressed output. */
    protected java.io.File imageFile(String name) throws java.io.IOException {
        java.io.File file = new java.io.File(app.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a view in a list's row. */
    protected static String rowText(android.widget.ListView list, int position, int id) {
        return text(row(list, position), id);
    }

    protected static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    protected void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** All texts of a view tree, one per line; an empty field shows its hint in brackets. */
    protected static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append('(').append(hint).append(")\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
