package com.welririo.walkthrough;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.welririo.walkthrough.activity.SplashScreen;
import com.welririo.walkthrough.bloggerapi.BloggerApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import blogger.BloggerServer;

/** The start (see README): runs the launcher activity and prints the screen the splash leads to. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Port 0 lets the system pick a free port. The server accepts only BloggerApi.ApiKey, while
     * the URL carries key, so any other key makes the request fail with 400. Call this before
     * building MainActivity, which reads ServerApi in onCreate; the caller stops the server.
     */
    static HttpServer serve(String key) throws Exception {
        HttpServer server = BloggerServer.start(0, BloggerApi.IDBlogger, BloggerApi.ApiKey);
        BloggerApi.ServerApi = "http://127.0.0.1:" + server.getAddress().getPort() + "/blogger/v3/blogs/"
                + BloggerApi.IDBlogger + "/posts?key=" + key;
        return server;
    }

    @Test
    public void start() throws Exception {
        HttpServer server = serve(BloggerApi.ApiKey);
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Runs the main-looper tasks that fall due within three seconds, which is long enough for
        // the splash to start its next activity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(screen, next).setup().get().getWindow().getDecorView());
        server.stop(0);
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
