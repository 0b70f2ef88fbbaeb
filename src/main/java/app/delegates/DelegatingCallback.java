/*
 * Adapts one object to many callback interfaces. Each instance holds a delegate and a kind, and
 * each interface method casts delegate to the one type it needs before forwarding to it, so which
 * methods may be called depends on what was passed in. Only onModeChanged and onItemSelected
 * branch on kind. Some members stand apart: the static runAdRequest chooses between posting an
 * AdLoadRunnable and a direct Qc load, j and k read FontStyle fields, and get builds
 * SchedulerSettings. The latch constructor pairs with the three task listeners, and
 * readUnsignedInt relies on the byte order set by the ByteBuffer constructor.
 */
package app.delegates;

import C.FontStyle;
import C.LoadResultCallback;

import D.FontStyleReader;

import E0.CastStub;

import F0.AdContainerBinding;

import G1.AppSetIdSource;

import K1.PendingValue;

import K2.InstanceProvider;

import L.AdLoadRunnable;
import L.LayoutDirectionHelper;
import L.ViewCompatHelper;

import L0.EventPriority;

import M.ViewCommand;

import O.ContentInfoCompatImpl;

import Q0.StateCallback;

import R1.CancelListener;
import R1.DefaultTask;
import R1.FailureListener;
import R1.SuccessListener;
import R1.TaskContinuation;
import R1.TaskHandle;

import T0.SchedulerFlag;
import T0.SchedulerSettings;

import W0.TimeSource;

import Y0.AdKind;
import Y0.AdRequestConfig;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.DB;
import com.google.android.gms.internal.ads.E8;
import com.google.android.gms.internal.ads.Je;
import com.google.android.gms.internal.ads.Qc;
import com.google.android.gms.internal.ads.R3;
import com.google.android.gms.internal.ads.T3;
import com.google.android.gms.internal.ads.Xe;
import com.google.android.gms.internal.ads.e8;
import com.google.android.gms.internal.ads.jw;
import com.google.android.gms.internal.ads.ny;
import com.google.android.material.behavior.SwipeDismissBehavior;

import e1.AdEventSink;

import f.ToolbarBarAdapter;

import f1.AdsSettings;

import j.CascadingPopup;
import j.HoverRunnable;
import j.MenuCallback;
import j.MenuEntry;
import j.MenuHolder;
import j.NestedMenu;
import j.PresenterCallback;
import j.ShownMenuInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import k.ActionPresenter;
import k.ItemHoverEnterListener;
import k.ItemHoverExitListener;

import o1.AdLoaderStub;

import u2.ValueFactory;

import v1.ServiceException;

import v2.RemoteHandle;

import w1.AdConnectionHandler;

import x1.ServiceCallbacks;

/**
 * Shared callback whose behaviour depends on {@code kind}; {@code delegate} holds the object it acts on.
 */
public class DelegatingCallback implements MenuCallback, ItemHoverEnterListener, PresenterCallback, ItemHoverExitListener, FontStyleReader, StateCallback, R3, ny, DB, ServiceCallbacks, TaskContinuation, ValueFactory, SuccessListener, FailureListener, CancelListener, ViewCommand {
    /**
     * Every interface method casts this to the single type it expects, so calling a method whose
     * type does not match the stored object throws ClassCastException.
     */
    public final Object delegate;
    /**
     * Only onModeChanged and onItemSelected read this: 2 treats delegate as a ToolbarBarAdapter,
     * and any other value treats it as a Toolbar. The constructors set 8, 28, 16, 12 or 14, and no
     * method here tests those values.
     */
    public final int kind;

    public DelegatingCallback(LoadResultCallback callback) {
        this.kind = 8;
        this.delegate = callback;
    }

    /**
     * The latch starts at 1, so the first of onSuccess, onFailure or onCanceled releases any
     * thread waiting on it; later calls leave the count at zero.
     */
    public DelegatingCallback() {
        this.kind = 28;
        this.delegate = new CountDownLatch(1);
    }

    public DelegatingCallback(WorkDatabase workDatabase) {
        this.kind = 16;
        this.delegate = workDatabase;
    }

    /**
     * On API 25 and above the three values are wrapped in ContentInfoCompatImpl; below that an
     * AdContainerBinding is built from the same three plus 8 and 0.
     */
    public DelegatingCallback(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 12;
        this.delegate = Build.VERSION.SDK_INT >= 25 ? new ContentInfoCompatImpl(uri, clipDescription, linkUri) : new AdContainerBinding(uri, clipDescription, linkUri, 8, 0);
    }

    /**
     * delegate is the caller's own buffer, so setting big-endian order here also changes it for
     * the caller; readUnsignedInt depends on this order.
     */
    public DelegatingCallback(ByteBuffer byteBuffer) {
        this.kind = 14;
        this.delegate = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Nothing checks that delegate's type fits the kind given, so a mismatch only shows up as a
     * ClassCastException when a method runs.
     */
    public DelegatingCallback(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * e8.a(context) runs first on both paths. When both E8.j.l() and the e8.K9 setting read from
     * AdsSettings are true, the request is wrapped in an AdLoadRunnable and handed to
     * Je.b.execute, and the method returns at once. Otherwise a Qc is built from
     * adRequestConfig.requestData and n(callback) is called on it.
     */
    public static void runAdRequest(Context context, AdKind adKind, AdRequestConfig adRequestConfig, LoadResultCallback callback) {
        e8.a(context);
        if (((Boolean) E8.j.l()).booleanValue() && ((Boolean) AdsSettings.instance.c.a(e8.K9)).booleanValue()) {
            Je.b.execute(new AdLoadRunnable(context, adKind, adRequestConfig, null, callback, 2));
            return;
        }
        new Qc(context, adKind, adRequestConfig.requestData, null, 0).n(callback);
    }

    /**
     * T and V below forward their calls unchanged to the AdConnectionHandler delegate.
     */
    @Override
    public final void T(int i) {
        ((AdConnectionHandler) this.delegate).T(i);
    }

    @Override
    public final void V() {
        ((AdConnectionHandler) this.delegate).V();
    }

    /**
     * Asks the AdLoaderStub to create a loader for its own source, using the name of AdKind.BANNER
     * as the format, and returns J.c() from the result cast to RemoteHandle.
     */
    @Override
    public final RemoteHandle a_4() {
        AdLoaderStub loader = (AdLoaderStub) this.delegate;
        return (RemoteHandle) loader.createForFormat(loader.source, null, AdKind.BANNER.name(), null, null).J.c();
    }

    /**
     * For a NestedMenu the root menu's c(false) runs before the presenter's callback hears of the
     * close; when no callback is set, the close is not passed on.
     */
    @Override
    public final void onMenuClosed(MenuHolder menu, boolean closeAll) {
        if (menu instanceof NestedMenu) {
            menu.getRootMenu().c(false);
        }
        PresenterCallback callback = ((ActionPresenter) this.delegate).callback;
        if (callback != null) {
            callback.onMenuClosed(menu, closeAll);
        }
    }

    @Override
    public final void c(int i) {
    }

    /**
     * Returns the result of w(view); only when it is true is the view moved a full width off
     * screen and made fully transparent. Direction d=0 in a right-to-left layout, or d=1 in a
     * left-to-right one, moves it left by the width; every other combination moves it right.
     * Example: width 300, d=0, left-to-right layout gives an offset of +300.
     */
    @Override
    public final boolean perform(View view) {
        boolean canDismiss = ((SwipeDismissBehavior) this.delegate).w(view);
        if (canDismiss) {
            WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
            boolean rtl = LayoutDirectionHelper.getLayoutDirection(view) == 1;
            int direction = ((SwipeDismissBehavior) this.delegate).d;
            ViewCompatHelper.offsetLeftAndRight(view, (direction == 0 && rtl) || (direction == 1 && !rtl) ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior) this.delegate).getClass();
        }
        return canDismiss;
    }

    /**
     * Removes every pending message whose token is this menu, which cancels the delayed
     * HoverRunnable that onItemHoverEnter posts with the same token.
     */
    @Override
    public final void onItemHoverExit(MenuHolder menu, MenuItem menuItem) {
        ((CascadingPopup) this.delegate).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Reports elapsed time as now minus startTime, so startTime must come from
     * System.currentTimeMillis; for example, started at 1000 and called at 1250, the tracker gets
     * 250.
     */
    @Override
    public final void f(int i, long startTime) {
        ((AdEventSink) this.delegate).tracker.c(i, System.currentTimeMillis() - startTime);
    }

    /**
     * Success, failure and cancellation all count the latch down in the same way, so a thread
     * waiting on it learns only that the task ended, not how.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final Object get() {
        // Builds scheduler settings around the provider's clock: DEFAULT gets delay 30000 ms,
        // HIGHEST 1000 ms, and VERY_LOW 86400000 ms with the DEVICE_IDLE flag; each gets a frame
        // of 86400000 ms, which is one day.
        TimeSource clock = (TimeSource) ((InstanceProvider) this.delegate).get();
        HashMap configs = new HashMap();
        EventPriority defaultPriority = EventPriority.DEFAULT;
        AdContainerBinding builder = new AdContainerBinding(13);
        Set<SchedulerFlag> emptySet = Collections.emptySet();
        if (emptySet != null) {
            builder.flags = emptySet;
            builder.delay = 30000L;
            builder.frame = 86400000L;
            configs.put(defaultPriority, builder.build());
            EventPriority highestPriority = EventPriority.HIGHEST;
            AdContainerBinding builder2 = new AdContainerBinding(13);
            Set<SchedulerFlag> emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                builder2.flags = emptySet2;
                builder2.delay = 1000L;
                builder2.frame = 86400000L;
                configs.put(highestPriority, builder2.build());
                EventPriority veryLowPriority = EventPriority.VERY_LOW;
                AdContainerBinding builder3 = new AdContainerBinding(13);
                Set<SchedulerFlag> emptySet3 = Collections.emptySet();
                if (emptySet3 != null) {
                    builder3.flags = emptySet3;
                    builder3.delay = 86400000L;
                    builder3.frame = 86400000L;
                    SchedulerFlag[] idleFlags = {SchedulerFlag.DEVICE_IDLE};
                    Set<SchedulerFlag> unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(idleFlags)));
                    if (unmodifiableSet != null) {
                        builder3.flags = unmodifiableSet;
                        configs.put(veryLowPriority, builder3.build());
                        // A null clock from the provider fails here, after all three configs have
                        // been built.
                        if (clock == null) {
                            throw new NullPointerException("missing required property: clock");
                        } else if (configs.keySet().size() >= EventPriority.values().length) {
                            new HashMap();
                            return new SchedulerSettings(clock, configs);
                        } else {
                            throw new IllegalStateException("Not all priorities have been configured");
                        }
                    } else {
                        throw new NullPointerException("Null flags");
                    }
                } else {
                    throw new NullPointerException("Null flags");
                }
            } else {
                throw new NullPointerException("Null flags");
            }
        } else {
            throw new NullPointerException("Null flags");
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * The task passes through unchanged when it succeeded, was canceled, or failed with anything
     * other than ServiceException. An unsuccessful task must be a DefaultTask, because canceled is
     * read through that cast.
     */
    @Override
    public final Object then(TaskHandle task) {
        TaskHandle result;
        AppSetIdSource source = (AppSetIdSource) this.delegate;
        if (task.isSuccessful() || ((DefaultTask) task).canceled) {
            return task;
        }
        Exception error = task.getException();
        if (!(error instanceof ServiceException)) {
            return task;
        }
        int statusCode = ((ServiceException) error).status.o;
        // Status codes 17 and 43001 to 43003 switch to source.fallback.a(). Code 43000 or 15 is
        // replaced by jw.d with a fixed retry message, and any other code returns the original
        // task. For example, 43002 uses the fallback, while 8 returns the task unchanged.
        if (!(statusCode == 17 || statusCode == 43001 || statusCode == 43002 || statusCode == 43003)) {
            if (statusCode == 43000) {
                result = jw.d(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            } else if (statusCode != 15) {
                return task;
            } else {
                result = jw.d(new Exception("The operation to get app set ID timed out. Please try again later."));
            }
            return result;
        }
        return source.fallback.a();
    }

    /**
     * j and k ignore delegate and read weight and italic straight from the argument, which must be
     * a FontStyle.
     */
    @Override
    public final int j(Object obj) {
        return ((FontStyle) obj).weight;
    }

    @Override
    public final boolean k(Object obj) {
        return ((FontStyle) obj).italic;
    }

    /**
     * Returns false for the presenter's own root menu. Any other menu must be a NestedMenu with a
     * non-null parentMenu, or the getClass call throws. The answer then comes from the presenter's
     * callback, and is false when no callback is set.
     */
    @Override
    public final boolean onSubMenuOpened(MenuHolder menu) {
        if (menu == ((ActionPresenter) this.delegate).menu) {
            return false;
        }
        ((NestedMenu) menu).parentMenu.getClass();
        ((ActionPresenter) this.delegate).getClass();
        PresenterCallback callback = ((ActionPresenter) this.delegate).callback;
        return callback != null && callback.onSubMenuOpened(menu);
    }

    /**
     * All pending messages on the popup's handler are cleared first (null token), then menu is
     * looked up by identity among shownMenus.
     */
    @Override
    public final void onItemHoverEnter(MenuHolder menu, MenuEntry item) {
        ((CascadingPopup) this.delegate).handler.removeCallbacksAndMessages((Object) null);
        int size = ((CascadingPopup) this.delegate).shownMenus.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                // -1 marks a menu that is not shown; in that case nothing is posted.
                i = -1;
                break;
            } else if (menu == ((ShownMenuInfo) ((CascadingPopup) this.delegate).shownMenus.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            // Example: with three shown menus and menu at index 1, the runnable gets the entry at
            // index 2; with menu at index 2 it gets null. The post runs 200 ms later, with menu as
            // the token that onItemHoverExit removes by.
            int nextIndex = i + 1;
            ShownMenuInfo nextInfo = nextIndex < ((CascadingPopup) this.delegate).shownMenus.size() ? (ShownMenuInfo) ((CascadingPopup) this.delegate).shownMenus.get(nextIndex) : null;
            ((CascadingPopup) this.delegate).handler.postAtTime(new HoverRunnable(this, nextInfo, item, menu, 0), menu, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public final void onModeChanged(MenuHolder menu) {
        // With kind 2, panel 108 is reported closed when decorToolbar.a.q() is true. Otherwise it
        // is reported opened only if onPreparePanel(0, null, menu) accepts the menu; if not,
        // nothing happens.
        switch (this.kind) {
            case 2:
                if (((ToolbarBarAdapter) this.delegate).decorToolbar.a.q()) {
                    ((ToolbarBarAdapter) this.delegate).windowCallback.onPanelClosed(108, menu);
                    return;
                } else if (((ToolbarBarAdapter) this.delegate).windowCallback.onPreparePanel(0, (View) null, menu)) {
                    ((ToolbarBarAdapter) this.delegate).windowCallback.onMenuOpened(108, menu);
                    return;
                } else {
                    return;
                }
            default:
                ActionPresenter presenter = ((Toolbar) this.delegate).n.G;
                if (presenter == null || !presenter.isOverflowShowing()) {
                    Iterator it = ((CopyOnWriteArrayList) ((Toolbar) this.delegate).T.p).iterator();
                    if (it.hasNext()) {
                        CastStub.assertType(it.next());
                        throw null;
                    }
                }
                // The Toolbar's e0 callback, when set, is told of the change last.
                MenuCallback callback = ((Toolbar) this.delegate).e0;
                if (callback != null) {
                    callback.onModeChanged(menu);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean onItemSelected(MenuHolder menu, MenuItem menuItem) {
        // Kind 2 always reports the item as not handled; otherwise the Toolbar's e0 callback
        // decides, and the result is false when none is set.
        switch (this.kind) {
            case 2:
                return false;
            default:
                MenuCallback callback = ((Toolbar) this.delegate).e0;
                return callback != null && callback.onItemSelected(menu, menuItem);
        }
    }

    /**
     * Works like f, passing the elapsed milliseconds along with str to tracker.d.
     */
    @Override
    public final void p(String str, int i, long startTime) {
        ((AdEventSink) this.delegate).tracker.d(i, System.currentTimeMillis() - startTime, null, null, str);
    }

    @Override
    public final void q(T3 t3) {
        ((Xe) this.delegate).b(t3);
    }

    /**
     * Each call replaces the stored value, so a reader of the AtomicReference sees only the latest
     * one.
     */
    @Override
    public final void r(PendingValue value) {
        ((AtomicReference) this.delegate).set(value);
    }

    @Override
    public final void s(int i) {
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * Moves the position without reading any bytes. A negative count moves it back, and a result
     * below zero or past the limit makes Buffer.position throw IllegalArgumentException.
     */
    public final void skipBytes(int count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        ((Buffer) byteBuffer).position(byteBuffer.position() + count);
    }

    public final long readUnsignedInt() {
        // Masking with 0xFFFFFFFF keeps the four bytes as an unsigned value: bytes FF FF FF FE
        // read as int -2 and return 4294967294. The order is big-endian only when the ByteBuffer
        // constructor set it.
        return ((long) ((ByteBuffer) this.delegate).getInt()) & 4294967295L;
    }
}
