// Stand-in for the office engine's host interface (the embedded engine is absent; see
// MainControl). These are the members FileViewActivity implements; the stand-in calls
// getActivity, getViewBackground, getTXTDefaultEncode, isWriteLog, openFileFinish and error.
package com.jaldavo.all.documentreader.documentapp.office.system;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;

public interface IMainFrame {
    void error(int errorCode);

    Object getViewBackground();

    String getTXTDefaultEncode();

    byte getWordDefaultView();

    File getTemporaryDirectory();

    int getTopBarHeight();

    int getBottomBarHeight();

    byte getPageListViewMovingPosition();

    void updateToolsbarStatus();

    void fullScreen(boolean fullscreen);

    Activity getActivity();

    boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2, float xValue, float yValue, byte eventMethodType);

    boolean doActionEvent(int actionID, Object obj);

    void completeLayout();

    void updateViewImages(List bitmaps);

    void changePage();

    void changeZoom();

    String getLocalString(String key);

    void setThumbnail(boolean b);

    boolean isThumbnail();

    void setWriteLog(boolean b);

    boolean isWriteLog();

    boolean isTouchZoom();

    boolean isShowTXTEncodeDlg();

    boolean isShowZoomingMsg();

    void setIgnoreOriginalSize(boolean b);

    boolean isIgnoreOriginalSize();

    String getAppName();

    boolean isDrawPageNumber();

    boolean isShowPasswordDlg();

    boolean isZoomAfterLayoutForWord();

    boolean isPopUpErrorDlg();

    boolean isChangePage();

    boolean isShowFindDlg();

    boolean isShowProgressBar();

    void setFindBackForwardState(boolean state);

    void dispose();

    void openFileFinish();
}
