/*
 * Base class for the activity tests. Before each test it starts a MockWebServer on a free local
 * port and swaps the Application's shared OkHttpClient for one that sends every request to that
 * server and runs queued calls inline. Subclasses queue canned replies by path suffix with reply,
 * start an activity and drain the main looper with idle. They then read what the app sent, oldest
 * first, with next and form. pull and login drive the SpringView gestures and the saved user the
 * screens depend on.
 */
package com.belvifen.kqjr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.utils.UserUtil;
import com.qishangzcgl.qishangdai.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs the app in Robolectric against a MockWebServer on 127.0.0.1 as its backend: the app's
 * client sends every call there, on the calling thread, so a reply's callbacks wait on the main
 * looper until idle().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Records every request in arrival order, which is the order next returns them.
     */
    protected final MockWebServer server = new MockWebServer();

    /**
     * Keyed by path suffix; each queue holds its replies in the order reply added them.
     */
    private final Map<String, Deque<MockResponse>> replies = new HashMap<>();

    @Before
    public void startBackend() throws IOException {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (Map.Entry<String, Deque<MockResponse>> entry : replies.entrySet()) {
                    if (request.getPath().endsWith(entry.getKey())) {
                        Deque<MockResponse> queue = entry.getValue();
                        // Replies are consumed until one is left, which then answers every later
                        // call: queued A, B, C give A, B, C, C, C.
                        return queue.size() > 1 ? queue.poll() : queue.peek();
                    }
                }
                // A path that no key ends with is answered with 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        // Port 0 lets the system choose a free port; the interceptor reads it back from the
        // server.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Application.getInstance() is set in Application.onCreate, so this needs the application
        // created before the test starts.
        Application.getInstance().okHttpClient = new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(new AbstractExecutorService() {
                    // Runs each enqueued call at once on the enqueuing thread, so its network part
                    // is done before enqueue returns and only what it posts to the main looper
                    // waits for idle.
                    public void execute(Runnable command) { command.run(); }
                    public void shutdown() { }
                    public List<Runnable> shutdownNow() { return null; }
                    public boolean isShutdown() { return false; }
                    public boolean isTerminated() { return false; }
                    public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
                }))
                .addInterceptor(chain -> {
                    // Keeps the path and query but points scheme, host and port at the mock
                    // server, so requests for any base URL land here.
                    HttpUrl url = chain.request().url().newBuilder().scheme("http")
                            .host(server.getHostName()).port(server.getPort()).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                })
                .build();
    }

    @After
    public void stopBackend() throws IOException {
        server.shutdown();
    }

    /**
     * Queues a reply to the calls whose path ends with path; the last one queued answers every
     * later call.
     */
    protected void reply(String path, String json) {
        // Same as the three-argument form with status 200.
        reply(path, 200, json);
    }

    protected void reply(String path, int code, String body) {
        replies.computeIfAbsent(path, key -> new ArrayDeque<>()).add(new MockResponse().setResponseCode(code).setBody(body));
    }

    /** The next call the app made, or null when there is none. */
    protected RecordedRequest next() throws InterruptedException {
        // A zero timeout returns at once: the oldest unread request, or null.
        return server.takeRequest(0, TimeUnit.SECONDS);
    }

    /** The form fields a call sent. */
    protected static Map<String, String> form(RecordedRequest request) throws IOException {
        Map<String, String> fields = new HashMap<>();
        // Splits on "&", then on the first "=" only, so "a=1&b" gives a=1 and b=""; an empty body
        // gives the single key "" and a repeated key keeps its last value.
        for (String pair : request.getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return fields;
    }

    protected static void idle() {
        // Runs the tasks due on the main looper, such as response callbacks posted there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pulls a SpringView by touch, down (refresh) or up (load more), after scrolling its list to the
     * end the pull starts from.
     */
    protected static void pull(View spring, boolean down) {
        // The first child is taken as the list; only a RecyclerView is scrolled.
        View list = ((ViewGroup) spring).getChildAt(0);
        if (list instanceof RecyclerView) {
            // 100000 px overshoots any list in these tests, so it rests at the top for a down pull
            // and at the bottom for an up pull.
            list.scrollBy(0, down ? -100000 : 100000);
        }
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger at x=10 moves 200 px, from y 100 to 300 down or 300 to 100 up; the up event
        // repeats the last position.
        int[] ys = down ? new int[]{100, 200, 300, 300} : new int[]{300, 200, 100, 100};
        for (int i = 0; i < actions.length; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 10, ys[i], 0));
        }
        // Lets the refresh or load callback, the call it makes and that call's reply finish before
        // the caller asserts.
        idle();
    }

    protected static void login(String userId, String token) {
        // Saves a user with a fixed phone; the given userId and token are what later requests
        // carry.
        Table_user user = new Table_user();
        user.setPhone("13800000000");
        user.setUserId(userId);
        user.setAccess_token(token);
        UserUtil.SaveAndUpdateUser(user);
    }
}
