// Stand-in for the Play in-app review service connection (the store's review service is absent here): binds the service and runs work once connected.
package reviewservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import logging.PlayLogger;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ReviewSession {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> pendingTasks = new HashSet<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final PlayLogger logger = new PlayLogger("ReviewService");

    private final Context context;
    private final Intent serviceIntent;
    private final List<Runnable> waiting = new ArrayList<>();
    private Handler handler;
    private boolean binding;
    private boolean connected;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (lock) {
                connected = true;
                for (Runnable runnable : waiting) {
                    getHandler().post(runnable);
                }
                waiting.clear();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (lock) {
                connected = false;
            }
        }
    };

    public ReviewSession(Context context, Intent serviceIntent) {
        this.context = context;
        this.serviceIntent = serviceIntent;
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ReviewService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public boolean bind(Runnable then) {
        synchronized (lock) {
            if (connected) {
                getHandler().post(then);
                return true;
            }
            if (!binding) {
                try {
                    binding = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
                } catch (SecurityException e) {
                    binding = false;
                }
                if (!binding) {
                    return false;
                }
            }
            waiting.add(then);
            return true;
        }
    }
}
