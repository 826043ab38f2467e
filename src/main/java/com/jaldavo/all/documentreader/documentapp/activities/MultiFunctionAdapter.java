/*
 * Bundles many single-method callback interfaces into one class, so one constructor call with an
 * int kind gives an object that can be passed to any of them. Seven of the ten methods give the
 * same result whatever kind is. apply(Object), extract(Context) and then(Task) switch on kind to
 * choose among several unrelated conversions, and any kind outside their listed cases goes to each
 * switch's default branch. Beyond kind the object holds no state, so no call order matters.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.Editable;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.CharMatcher;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

// Each instance serves a single callback, selected by kind.
public final class MultiFunctionAdapter implements ActivityResultCallback, TransportScheduleCallback,
        ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, Function,
        LibraryVersionComponent.VersionExtractor<Context>, ComponentRegistrarProcessor, Deferred.DeferredHandler,
        Transformer, Continuation, SuccessContinuation {

    /**
     * Set once in the constructor and never changed. apply(Object) acts on 8 to 11, extract on 12
     * to 14 and then(Task) on 20; every other value goes to the default branches.
     */
    public final int kind;

    public MultiFunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        // Passes the registrar's component list through as returned, with no filtering or
        // reordering.
        return registrar.getComponents();
    }

    @Override
    public Object apply(Object val) {
        // The value's type must match the kind: 8 an Iterable, 9 a Map, 10 a String, 11 a
        // Collection, and any other a MessagingClientEventExtension. A
        // mismatch throws ClassCastException.
        switch (kind) {
            case 8:
                // Returns a new iterator from the Iterable itself, without copying it first.
                return ((Iterable) val).iterator();
            case 9:
                // Walks the map's keys only; the values are never visited.
                return ((Map) val).keySet().iterator();
            case 10: {
                // The test accepts a string only if it is non-empty and each char is printable
                // ASCII other than space and the listed separators. For example, abc comes back as
                // is, a b comes back wrapped in double quotes, and an empty string becomes a pair
                // of quotes.
                String s = (String) val;
                // Quote the value unless it is a non-empty token
                if (!CharMatcher.ascii().and(CharMatcher.javaIsoControl().negate()).and(CharMatcher.isNot(' ')).and(CharMatcher.noneOf("()<>@,;:\\\"/[]?=")).matchesAllOf(s) || s.isEmpty()) {
                    // The extra 16 is only a starting capacity; if escapes go past it, the builder
                    // just grows.
                    StringBuilder builder = new StringBuilder(s.length() + 16);
                    builder.append('"');
                    for (int i = 0; i < s.length(); i++) {
                        char ch = s.charAt(i);
                        // Only carriage return, backslash and double quote get a backslash before
                        // them, so a"b becomes "a\"b" and every other char is copied as is.
                        if (ch == '\r' || ch == '\\' || ch == '"') {
                            builder.append('\\');
                        }
                        builder.append(ch);
                    }
                    s = builder.append('"').toString();
                }
                return s;
            }
            case 11:
                // Copies into an immutable multiset, so duplicates are kept as counts, later
                // changes to the source have no effect, and a null element throws
                // NullPointerException.
                return ImmutableMultiset.copyOf((Collection) val);
            default: {
                MessagingClientEventExtension extension = (MessagingClientEventExtension) val;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    // An IOException is swallowed, so a failed encoding still returns whatever
                    // bytes were written before the failure, which may be an empty array.
                    ProtoEncoderDoNotUse.encode(extension, stream);
                } catch (IOException ignore) {
                }
                return stream.toByteArray();
            }
        }
    }

    @Override
    public CornerSize apply(CornerSize val) {
        // Only an AbsoluteCornerSize is replaced, by a ClampedCornerSize with the same pixel
        // value; any other CornerSize, such as a relative one, is returned as the same object.
        return val instanceof AbsoluteCornerSize ? new ClampedCornerSize(((AbsoluteCornerSize) val).getCornerSize()) : val;
    }

    @Override
    public void onActivityResult(Object result) {
        // Results are ignored.
    }

    @Override
    public int countLength(Editable editable) {
        // A null Editable counts as 0 chars; otherwise this is the plain char count, so hello
        // gives 5.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public String extract(Context context) {
        // Kind 12 gives the app's target SDK, 13 its minimum SDK, 14 a device type label and any
        // other kind the installer package name. Each branch returns an empty string rather than
        // null when there is nothing to report.
        switch (kind) {
            case 12: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // A target SDK of 34 comes back as the string 34.
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            }
            case 13: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
            }
            case 14: {
                int sdkInt = Build.VERSION.SDK_INT;
                // The checks run in the order television, watch, automotive, embedded, and the
                // first feature present wins, so a device that reports two of them gets only the
                // earlier label. Below SDK 26 the embedded check is skipped, so such a device gets
                // an empty string unless an earlier feature matched.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                        : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                        : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                        : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")
                        ? "embedded" : "";
            }
            default: {
                String installerPackageName = context.getPackageManager()
                        .getInstallerPackageName(context.getPackageName());
                // Spaces and slashes become underscores, so a b/c comes back as a_b_c; a null
                // installer gives an empty string.
                return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
            }
        }
    }

    @Override
    public void onSchedule(Exception e) {
    }

    @Override
    public void handle(Provider provider) {
    }

    @Override
    public Task then(Object val) {
        // Both branches return an already completed task with a null result, so kind does not
        // change the outcome and the input value is never read.
        switch (kind) {
            case 24:
                return Tasks.forResult(null);
            default:
                return Tasks.forResult(null);
        }
    }

    @Override
    public Object then(Task task) {
        // The task is never inspected, so whether it succeeded has no effect. Kind 20 yields the
        // boxed Integer 403 and any other kind yields -1.
        switch (kind) {
            case 20:
                return 403;
            default:
                return -1;
        }
    }
}
