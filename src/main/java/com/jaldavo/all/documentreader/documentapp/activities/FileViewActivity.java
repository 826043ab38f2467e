/*
 * Shows one document through the office engine. initData works out which file to open, from one of
 * three sources: a viewed content or file URI of an office or text type, which is copied into app
 * storage first; path and name extras passed inside the app; or, failing both, the intent's data
 * string. It then tints the content area by extension, records supported files in the database,
 * builds a MainControl with an image-export callback and opens the file. MainControl reads its
 * settings from the IMainFrame methods here, sends events to doActionEvent and calls
 * openFileFinish, which puts its view into frame. initData uses dbHelper and openFileFinish uses
 * frame, and both are set in initViews, so initViews must run first.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityAppBinding;
import com.jaldavo.all.documentreader.documentapp.office.common.IOfficeToPicture;
import com.jaldavo.all.documentreader.documentapp.office.fc.util.IOUtils;
import com.jaldavo.all.documentreader.documentapp.office.res.ResKit;
import com.jaldavo.all.documentreader.documentapp.office.system.FileKit;
import com.jaldavo.all.documentreader.documentapp.office.system.IMainFrame;
import com.jaldavo.all.documentreader.documentapp.office.system.MainControl;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.set_default.SetDefaultDialog;
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jaldavo.all.documentreader.documentapp.R;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.Unit;

/**
 * Serves as the IMainFrame for MainControl. Most frame callbacks return fixed settings or do
 * nothing; the real behavior lives in the intent handling, doActionEvent, back handling,
 * openFileFinish and dispose.
 */
@AndroidEntryPoint
public class FileViewActivity extends Hilt_FileViewActivity<ActivityAppBinding> implements IMainFrame {
    public static final int defaultIndex = 0;
    /**
     * Path later passed to MainControl.openFile. It comes from the copied file, the
     * KEY_SELECTED_FILE_URI extra or the decoded intent data string, tried in that order.
     */
    public String filePath;
    public Intent intent;
    public String extension;
    /**
     * Returned boxed by getViewBackground as the engine's view background.
     */
    public final Integer backgroundColor = Color.GRAY;
    public String fileName;
    public MainControl mainControl;
    /**
     * Empty container until openFileFinish adds the engine's document view to it.
     */
    public FileViewFrame frame;
    /**
     * Stored for the engine, which writes it through setThumbnail and reads it through
     * isThumbnail.
     */
    public boolean thumbnail;
    /**
     * Starts true and is read and changed by the engine through isWriteLog and setWriteLog.
     */
    public boolean writeLog = true;
    public DbHelper dbHelper;
    /**
     * Set from the FROM_OPEN_OTHER extra in initViews; when true, a remote config fetch starts.
     */
    public boolean fromOpenOther = false;
    /**
     * Path from the FILE_PATH extra; the set-default dialog is wired only when this is non-null.
     */
    public String filePathToSetDefault;
    public SetDefaultDialog setDefaultDialog;

    @Override
    public final ActivityAppBinding createBinding() {
        return ActivityAppBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData() {
        intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            String type = intent.getType();

            // Only VIEW intents that carry a MIME type can take the copy path; any other intent
            // reads the in-app extras instead.
            if (Intent.ACTION_VIEW.equals(action) && type != null) {
                // A VIEW intent whose type is not in this list sets neither filePath nor
                // extension. It then falls through to the null-extension colour and to data-string
                // parsing below.
                if (type.equals("application/msword") || // .doc
                        type.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document") || // .docx
                        type.equals("application/vnd.ms-powerpoint") || // .ppt
                        type.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation") || // .pptx
                        type.equals("application/vnd.ms-excel") || // .xls
                        type.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") || // .xlsx
                        type.equals("text/plain")) { // .txt

                    Uri uri = intent.getData();
                    // For content URIs the extension comes from the resolver's MIME type, and
                    // otherwise from the path itself. For example, a content URI typed as the
                    // wordprocessingml MIME type gives "docx", so extension becomes ".docx".
                    String documentUriTemp = uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)
                            ? MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri))
                            : MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
                    extension = "." + documentUriTemp;
                    // Holds the whole URI path; the name is the part after the last slash, so
                    // "/document/42/report" gives fileName "report".
                    String lastPathSegment = uri.getPath();

                    int lastSlashIndex = lastPathSegment.lastIndexOf('/');
                    if (lastSlashIndex != -1) {
                        fileName = lastPathSegment.substring(lastSlashIndex + 1);
                    } else {
                        fileName = null;
                    }

                    String filePathToOpen = null;
                    if (!TextUtils.isEmpty(fileName)) {
                        // The copy goes into the app's internal files directory as name plus
                        // extension, for example "report.docx". A copy already there with that
                        // name is overwritten.
                        File outputFile = new File(getFilesDir(), fileName.concat(extension));
                        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                            // If the resolver gives no stream, filePathToOpen stays null and
                            // filePath is left for the data-string fallback.
                            if (inputStream != null) {
                                try (OutputStream outputStream = new FileOutputStream(outputFile)) {
                                    IOUtils.copy2(inputStream, outputStream);
                                }
                                filePathToOpen = outputFile.getAbsolutePath();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (filePathToOpen != null) {
                        // Parsing and turning back into a string returns the same absolute path,
                        // so filePath points at the private copy.
                        Uri fileUri = Uri.parse(filePathToOpen);
                        filePath = String.valueOf(fileUri);
                    }
                }
            } else {
                if (intent != null) {
                    // Launch from inside the app: the extras give the path and the display name
                    // shown in the title bar.
                    filePath = intent.getStringExtra("KEY_SELECTED_FILE_URI");
                    fileName = intent.getStringExtra("KEY_SELECTED_FILE_NAME");
                    // The extension is everything from the last dot, so "/sdcard/notes.txt" gives
                    // ".txt"; a path with no dot, or a null path, gives "".
                    int lastDotIndex = filePath != null ? filePath.lastIndexOf(".") : -1;
                    if (lastDotIndex != -1) {
                        extension = filePath.substring(lastDotIndex);
                    }
                    else extension ="";
                    // Only this branch fills the toolbar title; setSelected lets a marquee title
                    // scroll.
                    binding.titleText.setText(fileName);
                    binding.titleText.setSelected(true);
                }
            }

            // A null extension is treated as "" and lands in the default branch, like any unlisted
            // type such as ".pdf". Note that ".xml" shares the spreadsheet colour.
            switch (extension != null ? extension : "") {
                case ".docx":
                case ".doc":
                    binding.contentLayout.setBackground(new ColorDrawable(getResources().getColor(R.color.purple_word_bg)));
                    break;
                case ".pptx":
                case ".ppt":
                    binding.contentLayout.setBackground(new ColorDrawable(getResources().getColor(R.color.ppt_color)));
                    break;
                case ".xlsx":
                case ".xls":
                case ".xml":
                    binding.contentLayout.setBackground(new ColorDrawable(getResources().getColor(R.color.excel_color)));
                    break;

                case ".txt":
                    binding.contentLayout.setBackground(new ColorDrawable(getResources().getColor(R.color.text_color)));
                    break;
                case ".html":
                    binding.contentLayout.setBackground(new ColorDrawable(getResources().getColor(R.color.html_color)));
                    break;
                default:
                    binding.contentLayout.setBackground(new ColorDrawable(getResources().getColor(R.color.pdf_color)));
                    break;
            }
            try {
                if(filePath == null){
                    filePath = intent.getDataString();
                    int start = filePath.indexOf(":");
                    if (start > 0)
                    {
                        filePath = filePath.substring(start + 3);
                    }

                    filePath = Uri.decode(filePath);
                }
                // The activity title is the last path segment. When the separator is at index 0,
                // as in "/a.pdf", or absent, the whole string is used.
                int index = filePath.lastIndexOf(File.separator);
                if (index > 0)
                {
                    setTitle(filePath.substring(index + 1));
                }
                else
                {
                    setTitle(filePath);
                }

                // Only paths FileKit reports as supported are added to the database.
                if (FileKit.instance().isSupport(filePath))
                {
                     dbHelper.addFile(filePath);
                }
            } catch (Exception e) {
                // Any exception in this block is logged, and execution still goes on to create
                // MainControl and open filePath.
                Log.e("FileViewActivity", "Exception:", e);
            }

        }
        // Built only after the path is settled, because openFile at the end of this method
        // consumes filePath.
        mainControl = new MainControl(this);
        // Export target for the engine: getBitmap supplies a drawing surface and callBack saves
        // the finished picture.
        mainControl.setOffictToPicture(new IOfficeToPicture() {
            private Bitmap bitmap;

            public byte getModeType() {
                return 1;
            }

            // Reuses one cached bitmap while the size stays the same. For example, two 800x600
            // calls return the same object, then a 1024x768 call recycles it and allocates anew; a
            // zero width or height returns null.
            public Bitmap getBitmap(int w, int h) {
                if (w == 0 || h == 0) {
                    return null;
                }
                if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                }
                return bitmap;
            }

            public void setModeType(byte type) {

            }

            public boolean isZoom() {
                return false;
            }

            // Saves the picture as tempPic/export_image.jpg under external storage at JPEG quality
            // 100, replacing any earlier export.
            public void callBack(Bitmap bitmap) {
                if (bitmap != null) {
                    String sdcard = null;
                    String state = Environment.getExternalStorageState();
                    if (Environment.MEDIA_MOUNTED.equals(state)) {
                        sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
                    }
                    File file = new File(sdcard + File.separatorChar + "tempPic");
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    String tempFileName = "export_image.jpg";
                    file = new File(file.getAbsolutePath() + File.separatorChar + tempFileName);
                    try {
                        if (file.exists()) {
                            file.delete();
                        }
                        file.createNewFile();
                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            outputStream.flush();
                        }
                    } catch (IOException e) {
                        Log.e("FileViewActivity", "Exception:", e);
                    } finally {

                        // Recycled in finally even when writing fails, so the engine must not draw
                        // into this bitmap after the callback.
                        bitmap.recycle();
                    }
                }
            }

            public void dispose() {

            }
        });
        // Opening finishes asynchronously from this method's view, and the engine reports back
        // through openFileFinish.
        mainControl.openFile(filePath);
    }

    @Override
    public final void initViews() {
        // Must be set before initData, whose database insert uses this helper.
        dbHelper = DbHelper.getInstance(this);
        // Built on the application context with a black background and added to fill
        // toolbarLayout, so the document view added later covers that area.
        frame = new FileViewFrame(getApplicationContext());
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.setBackgroundColor(Color.BLACK);
        binding.toolbarLayout.addView(frame, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // These extras drive the remote config fetch and the set-default flow below.
        filePathToSetDefault = getIntent().getStringExtra("FILE_PATH");
        fromOpenOther = getIntent().getBooleanExtra("FROM_OPEN_OTHER", false);
        Log.d("24hq", "initView: "+ filePathToSetDefault);

        if (fromOpenOther){
            CompletableFuture<Object> openAdJob = new CompletableFuture<>();
            // Remote config may refetch at most once per 3600 seconds. Defaults come from the
            // bundled XML, and RemoteConfigFetchListener handles the fetch result together with
            // openAdJob.
            FirebaseRemoteConfigSettings configSettings =
                    new FirebaseRemoteConfigSettings.Builder()
                            .setMinimumFetchIntervalInSeconds(3600)
                            .build();
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.setConfigSettingsAsync(configSettings);
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigFetchListener(remoteConfig, openAdJob, 0));
        }

        // The banner loads only when the network is up, consent allows ad requests and
        // interBackEnabled is set; otherwise its container is hidden.
        if (AdsConfig.Companion.isNetworkConnected(this) && ConsentHelper.getInstance(this).canRequestAds() && AdsConfig.interBackEnabled){
            binding.rootFrame.setVisibility(View.VISIBLE);
            BannerPlugin.Config sharedBannerConfig = new BannerPlugin.Config();
            // Both the refresh rate and the fetch interval take the same seconds value from
            // RemoteConfig.bannerRefreshSec.
            sharedBannerConfig.defaultRefreshRateSec = sharedBannerConfig.defaultCBFetchIntervalSec = RemoteConfig.bannerRefreshSec;
            sharedBannerConfig.defaultAdUnitId = getString(R.string.banner_all);
            sharedBannerConfig.defaultBannerType = BannerPlugin.BannerType.Adaptive;
            Admob.getInstance().loadBannerPlugin(this, binding.rootFrame, binding.bannerControl.getRoot(), sharedBannerConfig);
        } else {
            binding.rootFrame.setVisibility(View.GONE);
        }


        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The first launch only clears the flag; the default-app check runs from the second launch
        // on.
        if (defaultPrefs.getBoolean("FIRST_TIME", true)) {
            SharedPreferences.Editor editor = defaultPrefs.edit();
            editor.putBoolean("FIRST_TIME", false);
            editor.apply();
        } else {

                setDefaultDialog = new SetDefaultDialog(this);
                if (filePathToSetDefault == null) {
                    Log.d("24hq", "filePathToSetDefault is null");
                } else {

                    File documentToOpen = new File(filePathToSetDefault);
                    // Builds a FileProvider URI under the package name plus ".provider", and
                    // grants read permission so the chosen app can open the file.
                    Uri uriF = FileProvider.getUriForFile(this, getPackageName() + ".provider", documentToOpen);
                    Intent intentSetDF = new Intent(Intent.ACTION_VIEW);
                    intentSetDF.setDataAndType(uriF, "*/*");
                    intentSetDF.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // Probe intent for a PDF type, resolved only to learn which package currently
                    // handles PDFs by default; it is never started.
                    Intent testPdfIntent = new Intent(Intent.ACTION_VIEW);
                    testPdfIntent.setDataAndType(Uri.parse("file:///sdcard/dummy.pdf"), "application/pdf");
                    testPdfIntent.addCategory(Intent.CATEGORY_DEFAULT);

                    ResolveInfo resolveInfo = getPackageManager().resolveActivity(testPdfIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (resolveInfo != null && resolveInfo.activityInfo != null) {
                        String defaultPackage = resolveInfo.activityInfo.packageName;

                        Log.d("24hq", "defaultPackage: " + defaultPackage);
                        // Resolving to the "android" package means the system chooser would
                        // appear, that is, no default handler is set, so the dialog is offered.
                        if (defaultPackage.equals("android")) {
                            setDefaultDialog.showDialog();
                        } else {
                            setDefaultDialog.dismiss();
                            // If this app is already the default nothing more happens; for any
                            // other package, clearing its preferred activities is attempted and
                            // any failure is caught and logged.
                            if (defaultPackage.equals(getPackageName())) {
                                Log.d("24hq", "defaultPackage: ");
                            } else {
                                try {
                                    getPackageManager().clearPackagePreferredActivities(resolveInfo.resolvePackageName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.d("24hq", "Exception Clear Package: " + e);
                                }
                            }
                        }
                    }
                    // Choosing set-default launches the FileProvider view intent; the lambdas
                    // return Unit.INSTANCE because the dialog's callbacks are Kotlin functions.
                    setDefaultDialog.setOnSetDefault(() -> {
                        try {
                            startActivity(intentSetDF);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return Unit.INSTANCE;
                    });
                    setDefaultDialog.setOnDismiss(() -> Unit.INSTANCE);
                }

            }
    }

    @Override
    public final void initListeners() {
        // A one-element list holding the discard string resource, passed to the back callback
        // together with this activity.
        List<String> nativeAdIds = new ArrayList<String>();
        nativeAdIds.add(getString(R.string.discard));
        getOnBackPressedDispatcher().addCallback(this, new FileViewBackCallback(this, nativeAdIds));

        // Each toolbar button gets its own ClickHandler index: 0 for back, 1 for close and 2 for
        // menu.
        binding.backImage.setOnClickListener(new ClickHandler(this, 0));
        binding.closeImage.setOnClickListener(new ClickHandler(this, 1));
        binding.menuImage.setOnClickListener(new ClickHandler(this, 2));
    }

    @Override
    public final void error(int errorCode) {

    }

    @Override
    public final Object getViewBackground() {
        return backgroundColor;
    }

    @Override
    public final String getTXTDefaultEncode() {
        // Reported to the engine as the default character set for plain-text files.
        return "GBK";
    }

    @Override
    public final byte getWordDefaultView() {
        return 0;
    }

    @Override
    public final File getTemporaryDirectory() {
        // Uses the app's external files directory, falling back to internal storage when external
        // storage is unavailable and the call returns null.
        File file = getExternalFilesDir(null);
        if (file == null) {
            file = getFilesDir();
        }
        return file;
    }

    @Override
    public final int getTopBarHeight() {
        return 0;
    }

    @Override
    public final int getBottomBarHeight() {
        return 0;
    }

    @Override
    public final byte getPageListViewMovingPosition() {
        return 0;
    }

    @Override
    public final void updateToolsbarStatus() {

    }

    @Override
    public final void fullScreen(boolean fullscreen) {

    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2, float xValue, float yValue, byte eventMethodType) {
        return false;
    }

    @Override
    public final boolean doActionEvent(int actionID, Object obj) {
        // Returns true for handled ids and false for unknown ones; an exception inside a handled
        // case is written to the engine's error log and still counts as handled.
        boolean result = false;
        switch (actionID) {
            case 0: // back
                try {
                    onBackPressed();
                    result = true;
                } catch (Exception e) {
                    mainControl.getSysKit().getErrorKit().writerLog(e);
                    result = true;
                }
                break;
            case 25: // file name changed
                try {
                    // The cast expects a String, so any other payload throws ClassCastException,
                    // which is logged.
                    String name = (String) obj;
                    setTitle(name);
                    result = true;
                } catch (Exception e) {
                    mainControl.getSysKit().getErrorKit().writerLog(e);
                    result = true;
                }
                break;
            case 1073741828:
                try {
                    ((Integer) obj).intValue();
                    // the target of this event is never set, so it always fails and is logged
                    throw new NullPointerException();
                } catch (Exception e) {
                    mainControl.getSysKit().getErrorKit().writerLog(e);
                    result = true;
                }
                break;
            // Acknowledged as handled without doing anything.
            case 20:
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public final void completeLayout() {

    }

    @Override
    public final void updateViewImages(List bitmaps) {

    }

    @Override
    public final void changePage() {

    }

    @Override
    public final void changeZoom() {

    }

    @Override
    public final String getLocalString(String key) {
        return ResKit.instance().getLocalString(key);
    }

    @Override
    public final void setThumbnail(boolean b) {
        this.thumbnail = b;
    }

    @Override
    public final boolean isThumbnail() {
        return thumbnail;
    }

    @Override
    public final void setWriteLog(boolean b) {
        this.writeLog = b;
    }

    @Override
    public final boolean isWriteLog() {
        return writeLog;
    }

    @Override
    public final boolean isTouchZoom() {
        return true;
    }

    @Override
    public final boolean isShowTXTEncodeDlg() {
        return true;
    }

    @Override
    public final boolean isShowZoomingMsg() {
        return true;
    }

    @Override
    public final void setIgnoreOriginalSize(boolean b) {

    }

    @Override
    public final boolean isIgnoreOriginalSize() {
        return false;
    }

    @Override
    public final String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    public final boolean isDrawPageNumber() {
        return true;
    }

    @Override
    public final boolean isShowPasswordDlg() {
        return true;
    }

    @Override
    public final boolean isZoomAfterLayoutForWord() {
        return true;
    }

    @Override
    public final boolean isPopUpErrorDlg() {
        return true;
    }

    @Override
    public final boolean isChangePage() {
        return true;
    }

    @Override
    public final boolean isShowFindDlg() {
        return true;
    }

    @Override
    public final boolean isShowProgressBar() {
        return true;
    }

    @Override
    public final void setFindBackForwardState(boolean state) {

    }

    @Override
    public final void onBackPressed() {

        // The value the engine returns for this action id is read as a Boolean; when it is true,
        // back sends a different action to the control and the activity stays open.
        Object isEditMode = mainControl.getActionValue(1358954496, null);
        if (isEditMode != null && ((Boolean) isEditMode).booleanValue()) {
            mainControl.actionEvent(1358954498, null);
        } else {
            // Otherwise any running reader is aborted before leaving; in auto-test mode the
            // process exits instead of finishing the activity.
            if (mainControl.getReader() != null) {
                mainControl.getReader().abortReader();
            }
            if (mainControl != null && mainControl.isAutoTest()) {
                System.exit(0);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Engine resources are released before the framework tears down the activity.
        dispose();
        super.onDestroy();
    }

    @Override
    public final void dispose() {
        // Both fields are null-checked and then cleared, so calling dispose again does nothing.
        if (mainControl != null) {
            mainControl.dispose();
            mainControl = null;
        }
        if (dbHelper != null) {
            dbHelper = null;
        }
    }

    @Override
    public final void openFileFinish() {
        // Called once the engine has opened the file; its view is added to fill frame.
        View view = mainControl.getView();
        frame.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-enables app-resume handling for this activity on every resume.
        AppOpenManager.getInstance().enableAppResumeWithActivity(FileViewActivity.class);
    }
}
