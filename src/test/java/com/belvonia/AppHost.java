package com.belvonia;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.lzy.okgo.OkGo;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.util.concurrent.Callable;

import standin.ChucaiServer;

/** Test host: the server stand-in on the proxy port, and the main looper run while answers arrive. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    /**
     * Shared by every test class in the JVM. It is started on first use and never stopped here.
     */
    public static ChucaiServer server;

    /**
     * Synchronized so two callers cannot both see null and start two servers on the same port.
     */
    public static synchronized ChucaiServer server() throws IOException {
        if (server == null) {
            try {
                // The port comes from the http.proxyPort system property, so the app's requests
                // through the proxy reach this server.
                server = ChucaiServer.start(Integer.getInteger("http.proxyPort"));
            } catch (BindException e) {
                // If the port is already bound, the test fails at once with this cause instead of
                // running against another listener.
                throw new IllegalStateException("proxy port taken", e);
            }
        }
        return server;
    }

    /** A click that ended an earlier test may have left ButterKnife's static debounce flag off. */
    @Before
    public void hostReady() throws Exception {
        server();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the instance argument is null.
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // A wall-clock deadline, checked before each try.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idle first, so tasks posted from background threads (answers, callbacks) run before
            // the condition is read.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            // Gives background threads time to progress; the 10 s allow about 500 tries.
            Thread.sleep(20);
        }
        // A timeout returns false instead of throwing; await turns it into a failure.
        return false;
    }

    /** Waits until every OkGo call has been answered and its callback has run. */
    public static void settle() throws Exception {
        // OkGo's static client, read by reflection to reach its dispatcher.
        Field f = OkGo.class.getDeclaredField("CLIENT");
        f.setAccessible(true);
        Dispatcher d = ((OkHttpClient) f.get(null)).dispatcher();
        // A count of zero means no call is in flight, but a finished call's callback may still be
        // waiting on the main looper.
        await(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        // So the looper is idled once more after the count drops.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        assertTrue(waitFor(condition));
    }

    /** The list once it shows its rows. */
    public static RecyclerView shownList(Activity activity, int id) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(id);
        await(() -> list.getChildCount() > 0);
        return list;
    }

    /** The visible texts of a screen, in order, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) return;
        // Buttons and edit fields are TextViews too, so their labels appear. Empty texts add no
        // blank line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public static <T extends android.app.Activity> T start(Class<T> cls, android.content.Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        // setup takes the activity through create, start and resume and makes it visible. A null
        // intent uses Robolectric's default one.
        return c.setup().get();
    }
}
