// Stand-in for the office engine's controller (the embedded engine, a whole document renderer,
// is absent). It draws no pages: it reads the document's text on a background thread and shows
// it in a scrolling text view, then reports to the host frame as the engine does: openFileFinish()
// once getView() is ready, or error() when the file can't be read.
package com.jaldavo.all.documentreader.documentapp.office.system;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaldavo.all.documentreader.documentapp.office.common.IOfficeToPicture;

public final class MainControl {
    private final IMainFrame frame;
    private final SysKit sysKit;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IOfficeToPicture officeToPicture;
    private DocReader reader;
    private View view;
    private boolean disposed;

    public MainControl(IMainFrame frame) {
        this.frame = frame;
        this.sysKit = new SysKit(frame);
    }

    public void setOffictToPicture(IOfficeToPicture officeToPicture) {
        this.officeToPicture = officeToPicture;
    }

    public void openFile(String filePath) {
        DocReader fileReader = new DocReader();
        reader = fileReader;
        String encoding = frame.getTXTDefaultEncode();
        new Thread(() -> {
            CharSequence text = null;
            Exception failure = null;
            try {
                text = fileReader.read(filePath, encoding);
            } catch (Exception e) {
                failure = e;
            }
            CharSequence shown = text;
            Exception failed = failure;
            handler.post(() -> {
                if (disposed || fileReader.isAborted()) {
                    return;
                }
                if (failed != null) {
                    sysKit.getErrorKit().writerLog(failed);
                    // 0: the file could not be read (the stand-in has one error kind)
                    frame.error(0);
                    return;
                }
                view = textView(frame.getActivity(), shown);
                frame.openFileFinish();
            });
        }, "office-reader").start();
    }

    private View textView(Activity activity, CharSequence text) {
        ScrollView scroll = new ScrollView(activity);
        Object background = frame.getViewBackground();
        if (background instanceof Integer) {
            scroll.setBackgroundColor((Integer) background);
        }
        TextView page = new TextView(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        page.setPadding(padding, padding, padding, padding);
        page.setBackgroundColor(Color.WHITE);
        page.setTextColor(Color.BLACK);
        page.setText(text);
        scroll.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scroll;
    }

    /** The document view, set just before openFileFinish(). */
    public View getView() {
        return view;
    }

    public DocReader getReader() {
        return reader;
    }

    public SysKit getSysKit() {
        return sysKit;
    }

    /** The stand-in has no actions with values (no edit mode). */
    public Object getActionValue(int actionID, Object obj) {
        return null;
    }

    /** The stand-in has no actions (no edit mode to leave). */
    public void actionEvent(int actionID, Object obj) {
    }

    public boolean isAutoTest() {
        return false;
    }

    public void dispose() {
        disposed = true;
        if (reader != null) {
            reader.abortReader();
        }
        if (officeToPicture != null) {
            officeToPicture.dispose();
            officeToPicture = null;
        }
    }
}
