package com.belvonia;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.belvonia.activity.MainActivity;
import com.belvonia.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The start command: runs the app in Robolectric as a phone would and prints what MainActivity shows. */
@Config(qualifiers = "h2000dp")
public class AppLauncher extends AppHost {
    /**
     * The h2000dp qualifier gives a tall screen, so the lists lay out more rows; only laid-out
     * rows reach the printed texts.
     */
    @Test
    public void run() throws Exception {
        StartActivity start = AppHost.start(StartActivity.class, null);
        // Advances the main looper 3 s so StartActivity's delayed tasks run and it starts the next
        // screen.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This is null if nothing was started; MainActivity then gets the default intent.
        Intent next = Shadows.shadowOf(start).getNextStartedActivity();
        final MainActivity main = AppHost.start(MainActivity.class, next);
        // The result is ignored: after 10 s, whatever is shown gets printed.
        AppHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView list = (RecyclerView) main.findViewById(R.id.tuijian_list);
                return list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
            }
        });
        System.out.println("==== MainActivity ====");
        System.out.print("页面:\n" + AppHost.texts(main.findViewById(R.id.main_TabLayout)));
        System.out.print("铃声:\n" + AppHost.texts(main.findViewById(R.id.home_TabLayout)));
        System.out.print("推荐歌曲:\n" + AppHost.texts(main.findViewById(R.id.tuijian_list)));
    }
}
