/*
 * Robolectric tests cover each screen: the splash timing and window, the menu buttons and dialogs,
 * the exit question, the detail screen, and the post list with a right and a wrong key. Network
 * tests use AppStart.serve. They poll with waitFor, because Volley and image loading finish on
 * other threads and post their results to the main looper.
 */
package com.welririo.walkthrough;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sun.net.httpserver.HttpServer;
import com.welririo.walkthrough.activity.DetailActivity;
import com.welririo.walkthrough.activity.MainActivity;
import com.welririo.walkthrough.activity.MenuActivity;
import com.welririo.walkthrough.activity.SplashScreen;
import com.welririo.walkthrough.bloggerapi.BloggerApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Polls at most 100 times with 50 ms sleeps, so it gives up after about five seconds; each
     * round idles the main looper so that posted callbacks run. On timeout it returns quietly and
     * leaves the following asserts to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idleMainLooper();
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only activities
     * started since the previous call. With none started it returns null and this throws a
     * NullPointerException.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void splashShowsFullScreenThenOpensMenuAfterThreeSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNull(splash.getSupportActionBar());
        // Nothing has started at two seconds but something has at three, which pins the splash
        // delay between those marks.
        idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MenuActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        // A splash stopped before the delay ends starts nothing. Once it is restarted and resumed,
        // a fresh three-second wait opens the menu.
        var left = Robolectric.buildActivity(SplashScreen.class).setup().pause().stop();
        idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
        left.restart().resume();
        idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MenuActivity.class.getName(), started(left.get()));
    }

    @Test
    public void menuButtonsOpenTheListAndTheScrollablePolicy() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The first child of the content view holds the buttons; child 0 opens the list and child
        // 1 the policy, so reordering that layout breaks this test.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), started(menu));
        buttons.getChildAt(1).performClick();
        AlertDialog policy = (AlertDialog) getLatestDialog();
        assertEquals("Privacy policy", text(policy.findViewById(R.id.alertTitle)));
        assertNotNull(((ImageView) policy.findViewById(android.R.id.icon)).getDrawable());
        TextView message = policy.findViewById(android.R.id.message);
        assertTrue(text(message).startsWith("Privacy policy\nPrivacy Policy for"));
        assertTrue(message.getMovementMethod() instanceof ScrollingMovementMethod);
        policy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissal is posted, so the looper must run before isShowing turns false.
        idleMainLooper();
        assertFalse(policy.isShowing());
    }

    @Test
    public void backOnMenuAsksBeforeExiting() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.onBackPressed();
        AlertDialog question = (AlertDialog) getLatestDialog();
        assertEquals("Are you sure you want to exit this application?", text(question.findViewById(android.R.id.message)));
        // The negative button only closes the dialog; the second back press raises a new dialog,
        // whose positive button finishes the activity.
        question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertFalse(question.isShowing());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        ((AlertDialog) getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void detailShowsThePostAndAnAdThenFadesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("judul", "Tips").putExtra("des", "Save often.")
                .putExtra("gambar", new File("src/main/res/drawable/f.png").getAbsolutePath());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("Tips", ((CollapsingToolbarLayout) detail.findViewById(R.id.aa)).getTitle().toString());
        assertEquals("Save often.", text(detail.findViewById(R.id.tvKetDetail)));
        assertEquals("Ad", text(detail.findViewById(R.id.adView)));
        ImageView image = detail.findViewById(R.id.imgDetail);
        // The drawable arrives asynchronously, so the test waits for it before asserting.
        waitFor(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // fade_in is the enter animation that the CustomIntent stub sets for the fadein-to-fadeout
        // type.
        assertEquals(android.R.anim.fade_in, shadowOf(detail).getPendingTransitionEnterAnimationResourceId());
    }

    private static RecyclerView list(String key) throws Exception {
        HttpServer server = AppStart.serve(key);
        RecyclerView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.recyclerView);
        // Waits for either outcome: the adapter from a successful response or the toast from a
        // failed one.
        waitFor(() -> list.getAdapter() != null || ShadowToast.getLatestToast() != null);
        server.stop(0);
        // Measuring and laying out at 480 by 800 makes the RecyclerView bind its rows; without it,
        // getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void listShowsThePostsInOrderAndATapOpensOne() throws Exception {
        RecyclerView list = list(BloggerApi.ApiKey);
        // The three posts come from stubs/posts.json in file order, and each row is a TextView
        // holding the title.
        assertEquals(3, list.getAdapter().getItemCount());
        String[] names = {"Getting started", "The second world", "Tips"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(list.getChildAt(i)));
        }
        // Tapping a row starts DetailActivity with that post's title, image source and text as the
        // judul, gambar and des extras.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("The second world", detail.getStringExtra("judul"));
        assertEquals("http://127.0.0.1/world2.png", detail.getStringExtra("gambar"));
        assertEquals("Find the three keys.", detail.getStringExtra("des"));
        list.getChildAt(2).performClick();
        detail = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        // The third post has no img tag, so its gambar is null.
        assertNull(detail.getStringExtra("gambar"));
        assertEquals("Save often.", detail.getStringExtra("des"));
    }

    @Test
    public void wrongKeyLeavesTheListEmptyWithAMessage() throws Exception {
        // The server answers a wrong key with 400, so the error listener runs: no adapter is set
        // and a toast appears.
        assertNull(list("wrong").getAdapter());
        assertEquals("Could not load the posts", ShadowToast.getTextOfLatestToast());
    }
}
