/*
 * Drives the app's activities under Robolectric: each action runs the main looper in settle until
 * no screen is pending or closing and no progress dialog shows, then renders the top screen's
 * title, first list and dialog as text.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.TreeSet;

/**
 * Stand-in for the phone that runs the app under Robolectric: it launches the app, lets its
 * screens finish loading, taps rows and dialog buttons, goes back, opens the app's own started
 * activities as screens and keeps the intents meant for other apps. It holds none of the app's
 * logic; each action returns what the phone shows afterwards.
 */
public class Phone {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** Intents meant for other apps, each with the request code it was started with (-1: none). */
    public final List<IntentForResult> outside = new ArrayList<>();

    /** Starts the sites' stand-in and installs the named player package, or none. */
    public Phone(String playerPackage) throws IOException {
        SiteServer.start();
        if (playerPackage != null) {
            PackageInfo player = new PackageInfo();
            player.packageName = playerPackage;
            // The installed package carries only its name and no activities, so unlike a real
            // installed player it can be found by package lookups but handles no intents itself.
            shadowOf(app.getPackageManager()).installPackage(player);
        }
    }

    public String launch() {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle();
    }

    public Activity current() {
        return screens.isEmpty() ? null : screens.peek().get();
    }

    public String tap(int row) {
        ListView list = find(current().getWindow().getDecorView(), ListView.class).get(0);
        ListAdapter adapter = list.getAdapter();
        if (adapter == null || row >= adapter.getCount()) {
            return "no row " + row + "\n";
        }
        list.performItemClick(adapter.getView(row, null, list), row, adapter.getItemId(row));
        return settle();
    }

    public String back() {
        current().onBackPressed();
        return settle();
    }

    /** Presses a button of the shown dialog: DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    public String press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "no dialog\n";
        }
        dialog.getButton(button).performClick();
        return settle();
    }

    /** Runs the app until nothing is loading and no screen change is pending; returns the view. */
    private String settle() {
        StringBuilder shown = new StringBuilder();
        // Unlike a real phone, which keeps a progress dialog up for as long as loading lasts,
        // settle stops waiting after 30 seconds and returns the view with the dialog still open.
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            IntentForResult started = screens.isEmpty() ? null : shadowOf(current()).getNextStartedActivityForResult();
            if (started != null) {
                if (started.intent.getComponent() != null
                        && started.intent.getComponent().getPackageName().equals(app.getPackageName())) {
                    open(started.intent);
                } else {
                    outside.add(started);
                    shown.append(describe(started)).append('\n');
                }
                continue;
            }
            ActivityController<? extends Activity> finished = null;
            for (ActivityController<? extends Activity> screen : screens) {
                if (screen.get().isFinishing()) {
                    finished = screen;
                }
            }
            if (finished != null) {
                screens.remove(finished);
                finished.pause().stop().destroy();
                continue;
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof ProgressDialog && latest.isShowing()
                    && System.currentTimeMillis() < deadline) {
                sleep();
                continue;
            }
            return shown.append(screen()).toString();
        }
    }

    private void open(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screens.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private String screen() {
        Activity activity = current();
        if (activity == null) {
            return "(the app is closed)\n";
        }
        StringBuilder text = new StringBuilder("== ")
                .append(((AppCompatActivity) activity).getSupportActionBar().getTitle()).append('\n');
        ListView list = find(activity.getWindow().getDecorView(), ListView.class).get(0);
        ListAdapter adapter = list.getAdapter();
        for (int row = 0; adapter != null && row < adapter.getCount(); row++) {
            List<String> cells = new ArrayList<>();
            for (TextView cell : find(adapter.getView(row, null, list), TextView.class)) {
                cells.add(cell.getText().toString());
            }
            text.append('[').append(row).append("] ").append(String.join(" | ", cells)).append('\n');
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && owner != activity) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        // A dialog left open by a closed screen is not shown over the current one.
        if (owner == activity && dialog.isShowing()) {
            text.append("?? ").append(shadowOf(dialog).getTitle()).append(": ")
                    .append(shadowOf(dialog).getMessage()).append('\n');
        }
        return text.toString();
    }

    private static String describe(IntentForResult started) {
        Intent intent = started.intent;
        StringBuilder text = new StringBuilder("-> ").append(intent.getAction()).append(' ').append(intent.getData());
        if (intent.getType() != null) {
            text.append(" type=").append(intent.getType());
        }
        if (intent.getComponent() != null) {
            text.append(" component=").append(intent.getComponent().flattenToString());
        } else if (intent.getPackage() != null) {
            text.append(" package=").append(intent.getPackage());
        }
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? new TreeSet<String>() : new TreeSet<>(extras.keySet())) {
            Object value = extras.get(key);
            text.append(' ').append(key).append('=')
                    .append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
        }
        if (started.requestCode >= 0) {
            text.append(" (for result ").append(started.requestCode).append(')');
        }
        return text.toString();
    }

    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
