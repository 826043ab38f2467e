/*
 * The app's main screen. It shows a four-page ViewPager (all documents, recents, favourites,
 * tools) and sends its three toolbar icons to the settings, search and file-selection screens.
 * Text typed in the search field goes into a SearchViewModel shared through this activity. A back
 * press refreshes the file-list adapters and then opens an exit dialog that may show a native ad.
 * A page switch may first show an interstitial. A document returned by a picker is copied into a
 * Download subfolder by the SendData background task, which then opens the copy in a viewer.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import android.view.WindowManager
import android.view.Window
import android.graphics.Color
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.CursorIndexOutOfBoundsException
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.setting.SettingActivity
import com.jaldavo.all.documentreader.documentapp.base.BaseActivity
import com.jaldavo.all.documentreader.documentapp.base.NativeExitCallback
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.data.models.SearchViewModel
import com.jaldavo.all.documentreader.documentapp.data.models.TypeFileModel
import com.jaldavo.all.documentreader.documentapp.databinding.DialogExitAppBinding
import com.jaldavo.all.documentreader.documentapp.databinding.FragmentToolBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hide
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.extentions.show
import com.jaldavo.all.documentreader.documentapp.ui.adapter.ViewPagerAdapter
import com.jaldavo.all.documentreader.documentapp.ui.dialog.RatingDialogListener
import com.jaldavo.all.documentreader.documentapp.ui.fragment.HomeFragment2
import com.jaldavo.all.documentreader.documentapp.ui.fragment.NoPermissionFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.RecentFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.SettingFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.ToolFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.AllFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.ExcelFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.FavFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.HtmlFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.ImageFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.PdfFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.PptFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.RtfFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.TxtFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.WordFragment
import com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image.CallbackDispatcher
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.AdsInter
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference

/**
 * The activity is also its own ViewPager page listener, the click listener for the settings,
 * search and add-file icons, and the rating-dialog listener.
 */
class MainActivity : BaseActivity(), ViewPager.OnPageChangeListener, View.OnClickListener, RatingDialogListener {
    override fun onRatingSubmitted() {
        // The default back behaviour runs only when AdsInter.adIndex equals 3. Any other value
        // leaves this screen open after a rating.
        if (AdsInter.adIndex == 3) {
            super.onBackPressed()
        }
    }

    /**
     * These three pager callbacks are empty. The real page-selection work is in the anonymous
     * listener added in onCreate.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * These views are lateinit and are bound in onCreate after setContentView. Reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var settingsButton: AppCompatImageView
    lateinit var searchButton: AppCompatImageView
    lateinit var addFileButton: AppCompatImageView

    /**
     * These fragments are kept as fields so the back handler and the tab listener can reach them.
     * The back handler reads toolFragment's binding whatever the permission state. The other
     * fragments are touched there only when storage permission is granted.
     */
    lateinit var homeFragment: HomeFragment2
    lateinit var recentFragment: RecentFragment
    lateinit var toolFragment: ToolFragment
    lateinit var favFragment: FavFragment

    lateinit var titleText: AppCompatTextView

    /**
     * This is the banner ad area and its loading placeholder, both looked up by id in onCreate.
     */
    lateinit var bannerContainer: FrameLayout
    lateinit var bannerLoading: ViewGroup
    lateinit var contentContainer: ViewGroup
    /**
     * Each edit pushes the trimmed text of this field into searchViewModel.searchResults.
     */
    lateinit var searchInput: AppCompatEditText


    /**
     * It is created with ViewProvider scoped to this activity, so any request made with this
     * activity as owner gets the same instance.
     */
    lateinit var searchViewModel: SearchViewModel

    companion object {
        /**
         * This static handle to the live instance is set in onCreate. Because it is weak, the
         * activity can still be collected after it is destroyed, so get() may return null.
         */
        @JvmField var activityRef: WeakReference<MainActivity>? = null
    }

    /**
     * The header image changes to match the selected tab.
     */
    lateinit var headerIcon: AppCompatImageView

    /**
     * It is registered while the activity is being constructed, because the Activity Result API
     * requires registration before the STARTED state. Results go to the ActivityResultHelper
     * callback passed as the second argument.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHelper.StartActivityContract(29)
        )

    /** Other names callers use for resultLauncher. */
    @JvmField
    val launcher: ActivityResultLauncher<Intent> = resultLauncher
    /**
     * Launching through resultLauncher, launcher or startForResult uses one launcher object and
     * reaches the same result callback.
     */
    val startForResult: ActivityResultLauncher<Intent> = resultLauncher


    @SuppressLint("MissingInflatedId")
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout must be set first, because every findViewById below reads views from
        // activity_main_new.
        setContentView(R.layout.activity_main_new)
        // The weak handle is published before any view setup, so other code can reach this
        // activity while onCreate is still running.
        activityRef = WeakReference(this)
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class)
        val consentHelper = ConsentHelper.getInstance(baseContext)
        // If the current consent state does not allow loading and showing ads, that state is reset
        // before consent is requested again on the next line.
        if (!consentHelper.canLoadAndShowAds()) {
            consentHelper.reset()
        }
        // AdsSetupRunnable, built with this activity and the argument 1, is given to the consent
        // flow as its callback.
        consentHelper.obtainConsentAndShow(this, AdsSetupRunnable(this, 1))
        // The callback is enabled from the start, so system back no longer closes the activity by
        // itself. This handler decides what happens instead.
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {

                    val mainActivity: MainActivity = this@MainActivity

                    // Refresh every file list so its ads get reloaded
                    if (AppUtils.hasStoragePermission(mainActivity)) {
                        val homeFragment: HomeFragment2 = mainActivity.homeFragment
                        val allFragment: AllFragment = homeFragment.allFragment
                        AdsInter.refreshListAds = true
                        // Each adapter is nullable. A fragment whose adapter does not exist yet is
                        // passed over by the safe call, with no exception.
                        allFragment.adapter?.notifyDataSetChanged()
                        val excelFragment: ExcelFragment = homeFragment.excelFragment
                        AdsInter.refreshListAds = true
                        excelFragment.adapter?.notifyDataSetChanged()
                        val htmlFragment: HtmlFragment = homeFragment.htmlFragment
                        AdsInter.refreshListAds = true
                        htmlFragment.adapter?.notifyDataSetChanged()
                        val pdfFragment: PdfFragment = homeFragment.pdfFragment
                        AdsInter.refreshListAds = true
                        // The PDF list is notified only while its fragment is attached and has a
                        // view.
                        if (pdfFragment.isAdded && pdfFragment.view != null) {
                            pdfFragment.adapter?.notifyDataSetChanged()
                        }
                        val pptFragment: PptFragment = homeFragment.pptFragment
                        AdsInter.refreshListAds = true
                        pptFragment.adapter?.notifyDataSetChanged()
                        val txtFragment: TxtFragment = homeFragment.txtFragment
                        AdsInter.refreshListAds = true
                        txtFragment.adapter?.notifyDataSetChanged()
                        val rtfFragment: RtfFragment = homeFragment.rtfFragment
                        AdsInter.refreshListAds = true
                        rtfFragment.adapter?.notifyDataSetChanged()
                        val wordFragment: WordFragment = homeFragment.wordFragment
                        AdsInter.refreshListAds = true
                        wordFragment.adapter?.notifyDataSetChanged()
                        val imageFragment: ImageFragment = homeFragment.imageFragment
                        AdsInter.refreshListAds = true
                        imageFragment.adapter?.notifyDataSetChanged()
                        val recentFragment: RecentFragment = mainActivity.recentFragment
                        // The recent list uses its own flag, refreshRecentAds, and its adapter is
                        // notified without a null check.
                        AdsInter.refreshRecentAds = true
                        recentFragment.recentAdapter.notifyDataSetChanged()
                        val favFragment: FavFragment = mainActivity.favFragment
                        AdsInter.refreshListAds = true
                        favFragment.adapter?.notifyDataSetChanged()
                    }

                    // This line runs whether or not storage permission is granted, so it relies on
                    // the tool fragment's binding being available.
                    hide(mainActivity.toolFragment.binding.layoutNative)

                    // This handler, built with the argument 2, is passed to the "No" button's
                    // listener below.
                    var callbackHandler: ActivityCallbackHandler =
                        ActivityCallbackHandler(2, mainActivity)

                    val exitBinding: DialogExitAppBinding =
                        DialogExitAppBinding.inflate(mainActivity.layoutInflater)
                    val exitDialog: AlertDialog = AlertDialog.Builder(mainActivity, R.style.AlertDialogs)
                        .create()
                    // The dialog cannot be cancelled, so touching outside it or pressing back does
                    // not close it. The user has to pick one of its buttons.
                    exitDialog.setCancelable(false)
                    exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    exitDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    exitDialog.setView(exitBinding.root)
                    // FLAG_NOT_FOCUSABLE is set before show(). The immersive flags are applied
                    // next, and then the focus flag is cleared. In this order the dialog opens
                    // without bringing the hidden system bars back when it first gains focus.
                    exitDialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    exitDialog.show()
                    exitDialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    exitDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    val layoutParams: ViewGroup.LayoutParams =
                        exitBinding.root.layoutParams
                    // The width scales with pixelScale. For example, a pixelScale of 10 gives (10
                    // × 95.55).toInt() = 955 pixels.
                    layoutParams.width = (mainActivity.pixelScale * 95.55f).toInt()
                    // A cached exit ad held by AdsConfig is reused when present. Otherwise a new
                    // load is requested below.
                    val lastNativeAd: NativeAd? = AdsConfig.exitAppNativeAd
                    // The native slot is shown only when all four checks pass: a network
                    // connection, consent to request ads, full ads enabled, and the
                    // nativeExitEnabled remote flag. If any check fails, the slot is hidden.
                    if (AdsConfig.isNetworkConnected(mainActivity) && ConsentHelper.getInstance(
                            mainActivity
                        )
                            .canRequestAds() && AdsConfig.isFullAdsEnabled() && RemoteConfig.nativeExitEnabled
                    ) {
                        show(exitBinding.bnNative)
                        if (lastNativeAd != null) {
                            mainActivity.showNativeAdInExit(exitBinding, lastNativeAd)
                        } else {
                            // The load is requested with a one-entry list of ad unit ids.
                            // NativeExitCallback receives this dialog's binding, so a loaded ad
                            // can be placed into it later.
                            AdsConfig.loadNativeAdWithFallback(
                                mainActivity,
                                listOf(mainActivity.getString(R.string.native_back_new)),
                                NativeExitCallback(mainActivity, exitBinding)
                            )
                        }
                    } else {
                        hide(exitBinding.bnNative)
                    }
                    // The "No" listener gets both the dialog and the callback handler. "Yes"
                    // passes the clicked view to a CallbackDispatcher built with this activity.
                    exitBinding.btnExitNo.setOnUnDoubleClickListener(
                        ActivityResultHelper.DialogClickListener(
                            8,
                            exitDialog,
                            callbackHandler
                        )
                    )
                    exitBinding.btnExitYes.setOnUnDoubleClickListener {
                        CallbackDispatcher(
                            5,
                            mainActivity
                        )(it)
                    }
                }
            }
        // The callback is tied to this activity's lifecycle. It handles back presses only while
        // the activity is at least STARTED, and it is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        AppUtils.hasStoragePermission(this)


        settingsButton = this.findViewById(R.id.imgSetting)
        searchButton = this.findViewById(R.id.imgSearch)
        addFileButton = this.findViewById(R.id.imgFile)
        titleText = this.findViewById(R.id.tvTitle)
        val tabLayout = this.findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = this.findViewById<ViewPager>(R.id.viewPager)
        bannerContainer = this.findViewById(R.id.adContainer)
        bannerLoading = this.findViewById(R.id.bannerLoading)
        contentContainer = this.findViewById(R.id.clToolbar)
        headerIcon = this.findViewById(R.id.imgHeader)
        searchInput = this.findViewById(R.id.tvSearch)


        // The order in which pages are added fixes the tab positions: 0 all, 1 recents, 2
        // favourite, 3 tools. The icon arrays and the tab listener below use these same indices.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        val bundle1 = Bundle().apply {

        }
        homeFragment = HomeFragment2().apply {
            arguments = bundle1
        }

        val bundle2 = Bundle().apply {

        }
        recentFragment = RecentFragment().apply { arguments = bundle2 }
        SettingFragment().apply {
            arguments = Bundle()
        }
        val bundle4 = Bundle()
        toolFragment = ToolFragment().apply { arguments = bundle4 }
        val bundle5 = Bundle()
        favFragment = FavFragment().apply { arguments = bundle5 }

        val bundle6 = Bundle()
        NoPermissionFragment().apply {
            arguments = bundle6
        }



        adapter.addFragment(homeFragment, resources.getString(R.string.all))
        // Without storage permission, the recents and favourite pages each get a fresh
        // NoPermissionFragment. recentFragment and favFragment still exist but are not shown in
        // the pager.
        if (AppUtils.hasStoragePermission(this)) {
            adapter.addFragment(recentFragment, resources.getString(R.string.recents))
        } else {
            adapter.addFragment(NoPermissionFragment(), resources.getString(R.string.recents))
        }

        if (AppUtils.hasStoragePermission(this)) {
            adapter.addFragment(favFragment, getString(R.string.favorite))
        } else {
            adapter.addFragment(NoPermissionFragment(), getString(R.string.favorite))
        }
        adapter.addFragment(toolFragment, getString(R.string.tools))

        viewPager.adapter = adapter
        // With four pages and a limit of 3, every page stays alive once it is built. From page 0,
        // pages 1 to 3 are all within the limit.
        viewPager.offscreenPageLimit = 3

        // This call creates the tabs from the adapter's titles. It must run before the icon loop
        // reads tabCount.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(this)
        settingsButton.setOnClickListener(this)
        searchButton.setOnClickListener(this)
        addFileButton.setOnClickListener(this)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}

            // An interstitial is shown only when all six checks pass, including a cached
            // homeInterAd and an expired cooldown. AdLoadConsumer, built with the argument 2, is
            // then called with true once the ad closes or moves on, and with false when no ad is
            // shown.
            override fun onPageSelected(position: Int) {
                val mainActivity: MainActivity = this@MainActivity
                // The list holds a single ad unit id, for the home switch.
                val positionListOfAdUnit:  ArrayList<String> = arrayListOf(mainActivity.getString(R.string.inter_switch_home))
                val performAction = AdLoadConsumer(mainActivity, positionListOfAdUnit, 2)
                if (AdsConfig.isNetworkConnected(mainActivity) &&
                    ConsentHelper.getInstance(mainActivity).canRequestAds() &&
                    AdsConfig.isAdCooldownOver() &&
                    RemoteConfig.interHomeEnabled &&
                    AdsConfig.isFullAdsEnabled() &&
                    AdsConfig.homeInterAd !== null
                ) {
                    Admob.getInstance().showInterAds(
                        mainActivity,
                        AdsConfig.homeInterAd,
                        object : AdCallback() {
                            override fun onAdClosedByUser() {
                                super.onAdClosedByUser()
                                performAction.accept(true)
                                // Only a user close records lastAdShownTime, which later gates
                                // AdsConfig.isAdCooldownOver().
                                AdsConfig.lastAdShownTime = System.currentTimeMillis()
                                // An interstitial can be shown only once. The cached ad is
                                // therefore cleared and a fresh load is started for the next page
                                // switch.
                                AdsConfig.homeInterAd = null
                                AdsConfig.loadInterHomeAd(this@MainActivity)
                            }

                            override fun onNextAction() {
                                super.onNextAction()
                                performAction.accept(true)
                            }
                        })
                } else {
                    performAction.accept(false)
                }
            }
        })

        // Both arrays hold four icons, indexed by tab position. The loop below indexes them
        // without a bounds check, so tabCount must not go above 4.
        val iconsSelected = intArrayOf(R.drawable.ic_home_selected, R.drawable.ic_recent_selected, R.drawable.ic_item_fav, R.drawable.ic_tool_selected)
        val iconsUnselected = intArrayOf(R.drawable.ic_home_unselected, R.drawable.ic_recent_unselected, R.drawable.ic_fav_unselected, R.drawable.ic_tool_unselected)

        // Set the unselected icon on every tab
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.setIcon(iconsUnselected[i])
        }
        // The tab listener is added after this line, so the first tab's selected icon is set here
        // by hand.
        tabLayout.getTabAt(0)?.setIcon(iconsSelected[0])
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Update icon for the selected tab
                val position = tab.position
                if (position < iconsSelected.size) {
                    tab.setIcon(iconsSelected[position])
                }
                val mainActivity: MainActivity = this@MainActivity
                // Each position sets its own title and header icon. Only position 3 (tools) hides
                // the search and add-file icons.
                if (position == 0) { //allFragment
                    mainActivity.titleText.text = mainActivity.getString(R.string.all)
                    mainActivity.searchButton.visibility = View.VISIBLE
                    mainActivity.addFileButton.visibility = View.VISIBLE
                    mainActivity.headerIcon.setImageDrawable(ContextCompat.getDrawable(mainActivity,  R.drawable.ic_document_main))
                } else if (position == 1) {
                    mainActivity.titleText.text = mainActivity.getString(R.string.recents)
                    mainActivity.searchButton.visibility = View.VISIBLE
                    mainActivity.addFileButton.visibility = View.VISIBLE
                    mainActivity.headerIcon.setImageDrawable(ContextCompat.getDrawable(mainActivity,  R.drawable.ic_recent_main))
                } else if (position == 2) {
                    mainActivity.titleText.text = mainActivity.getString(R.string.favorite)
                    mainActivity.searchButton.visibility = View.VISIBLE
                    mainActivity.addFileButton.visibility = View.VISIBLE
                    // The favourite list is refreshed only with permission, because without it the
                    // pager shows a NoPermissionFragment in that slot.
                    if(AppUtils.hasStoragePermission(mainActivity) == true) {
                        favFragment.refreshData()
                    }
                    mainActivity.headerIcon.setImageDrawable(ContextCompat.getDrawable(mainActivity,  R.drawable.ic_fav_main))
                } else if (position == 3) {
                    mainActivity.titleText.text = mainActivity.getString(R.string.tools)
                    mainActivity.searchButton.visibility = View.GONE
                    mainActivity.addFileButton.visibility = View.GONE
                    mainActivity.headerIcon.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.ic_tool_main))
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val position = tab.position
                if (position < iconsUnselected.size) {
                    tab.setIcon(iconsUnselected[position])
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })


        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // For example, typing "  report " publishes "report". Clearing the field publishes
                // an empty string.
                val query = s.toString().trim()
                searchViewModel.searchResults.value = query
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // An update check is started on every resume. On success, the update info goes to
        // ActivityCallbackHandler, built with the argument 4.
        AppUpdateManagerFactory.create(this)
            .appUpdateInfo
            .addOnSuccessListener(ActivityCallbackHandler(4, this))
        // AppOpenManager is given this activity class on every resume.
        AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity::class.java)
    }

    /**
     * This task copies a content URI into Download/AllDocumentReader on a background thread. It
     * then builds an intent for PdfViewActivity or FileViewActivity, and onPostExecute starts that
     * intent on the main thread.
     */
    class SendData() : AsyncTask<Void, Void, Void?>() {

        /**
         * Holding the activity weakly means a running copy does not keep a closed screen in
         * memory.
         */
        var activityRef: WeakReference<Activity>? = null
        var uri: Uri? = null
        /**
         * This stays uninitialized when the copy fails. onPostExecute checks for that before
         * starting anything.
         */
        lateinit var intent: Intent
        var finishActivity: Boolean = false

        /**
         * This constructor leaves finishActivity true, so the calling activity closes after the
         * viewer opens. onActivityResult uses the no-argument constructor and sets the fields
         * itself.
         */
        constructor(activity: Activity, uri: Uri?) : this() {
            finishActivity = false
            activityRef = WeakReference(activity)
            this.uri = uri
            finishActivity = true
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg p0: Void?): Void? {
            val fileUri = uri
            // activityRef must be set, and its activity still alive, when the task runs.
            val activity = activityRef!!.get()!!
            var filePath: String? = null
            try {
                // Only DISPLAY_NAME is requested. A SecurityException or a missing row leaves
                // filePath null.
                val cursor: Cursor? = activity.contentResolver.query(fileUri!!, arrayOf(
                    OpenableColumns.DISPLAY_NAME), null, null, null)
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        val columnIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        filePath = cursor.getString(columnIndex)
                    }
                } finally {
                    cursor?.close()
                }

            } catch (e : SecurityException) {
                e.printStackTrace()
            } catch (e: CursorIndexOutOfBoundsException) {
                e.printStackTrace()
            }
            // A file:// URI has no OpenableColumns row: its name is the last path segment
            if (filePath == null) filePath = fileUri?.lastPathSegment
            // The target folder sits under the external storage root. For example, the root
            // /storage/emulated/0 gives /storage/emulated/0/Download/AllDocumentReader/.
            val downloadDir = File(Environment.getExternalStorageDirectory().absolutePath + "/Download/AllDocumentReader/")
            if (!downloadDir.exists()) {
                downloadDir.mkdirs()
            }
            // Keep only the last path segment so the copy stays inside the target folder
            val outputPath: String = downloadDir.toString() + "/" + filePath?.let { File(it).name }
            var inputStream: InputStream? = null
            var fileOutputStream: FileOutputStream? = null
            try {
                // The file is copied in 1024-byte chunks until read returns -1. A 2500-byte file
                // takes reads of 1024, 1024 and 452 bytes, then -1.
                val buffer = ByteArray(1024)
                var bytesRead: Int
                inputStream = activity.contentResolver.openInputStream(fileUri!!)
                // FileOutputStream truncates an existing file, so a copy with the same name
                // replaces the earlier one.
                fileOutputStream = FileOutputStream(outputPath)
                while (true) {
                    bytesRead = inputStream!!.read(buffer)
                    if (bytesRead == -1) {
                        break
                    } else {
                        fileOutputStream.write(buffer, 0, bytesRead)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } catch (sec: SecurityException) {
                sec.printStackTrace()
                return null
            } finally {
                // Each stream is closed in its own try, so a failure closing the input does not
                // stop the output from being closed.
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            var file = File(outputPath)
            var filename: String = file.name
            // The check is case-sensitive and does not look for a dot. "report.pdf" opens in
            // PdfViewActivity, while "report.PDF" goes to FileViewActivity.
            val isPdf: Boolean = file.name.endsWith("pdf")

            if (isPdf) {
                // Both intents carry the local path of the copy, not the original URI. SINGLE_TOP
                // with CLEAR_TOP reuses a viewer that is already open and clears any screens above
                // it.
                intent = Intent(activity, PdfViewActivity::class.java).apply {
                    flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("KEY_SELECTED_FILE_URI", outputPath)
                    putExtra("KEY_SELECTED_FILE_NAME", filename)
                }
            } else {
                intent = Intent(activity, FileViewActivity::class.java).apply {
                    flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("KEY_SELECTED_FILE_URI", outputPath)
                    putExtra("KEY_SELECTED_FILE_NAME", filename)
                }
            }

            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // If the activity has already been collected, nothing is started.
            val activity = activityRef?.get() ?: return
            // A failed copy leaves no intent; a screen that only waited for the copy closes.
            if (!::intent.isInitialized) {
                if (finishActivity) activity.finish()
                return
            }
            // The viewer is started before any finish(), so the new screen is launched while the
            // caller is still alive.
            activity.startActivity(intent)
            if (finishActivity) {
                activity.finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked document is copied locally and then opened
        if (resultCode == RESULT_OK && requestCode == 1321 && data != null) {
            val selectedDocumentUri = data.data
            val sendData = SendData()
            // With finishActivity set to false, this screen stays open under the viewer.
            sendData.finishActivity = false
            sendData.activityRef = WeakReference(this)
            sendData.uri = selectedDocumentUri
            // The thread-pool executor lets the copy run alongside other AsyncTasks, instead of
            // queueing behind them on the default serial executor.
            sendData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * Clicks are dispatched by view id. The three toolbar icons were registered for this in
     * onCreate.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgSetting -> {
                val intent = Intent(this, SettingActivity::class.java)
                startActivity(intent)
            }
            R.id.imgSearch -> {
                // Search and file selection both need storage permission. Without it the user sees
                // a toast instead.
                if (AppUtils.hasStoragePermission(this)) {
                    val intent = Intent(this, SearchActivity::class.java)
                    intent.putExtra("file_type", 0)
                    startActivity(intent)
                } else {
                    showToast(getString(R.string.storage_permission_needed_message))
                }
            }
            R.id.imgFile -> {
                if (AppUtils.hasStoragePermission(this)) {
                    val intent = Intent(this, SelectActivity::class.java)
                    // Only the count of matches is used. The selection lists the Excel, Word,
                    // PowerPoint, plain text, HTML, RTF and PDF MIME types. With no wildcards,
                    // each LIKE works as a plain comparison. If 12 files match, the "ALL" model
                    // carries 12.
                    val size = AppUtils.queryFiles(
                        this,
                        "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet' OR mime_type LIKE 'application/vnd.ms-excel' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR mime_type LIKE 'application/msword' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation' OR mime_type LIKE 'application/vnd.ms-powerpoint' OR mime_type LIKE 'text/plain' OR mime_type LIKE 'text/html' OR mime_type LIKE 'application/rtf' OR  mime_type LIKE 'application/pdf'"
                    ).size
                    val typeDocModel = TypeFileModel(
                        0,
                        getString(R.string.all_documents_text),
                        "ALL",
                        R.color.color_type_all,
                        size
                    )
                    intent.putExtra("KEY_SELECTED_FILE_FORMAT", typeDocModel)
                    startActivity(intent)
                } else {
                    showToast(getString(R.string.storage_permission_needed_message))
                }
            }
        }
    }




    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true lets the menu inflated from menu_main be displayed.
        return true

    }



    override fun onDismissed() {
        val prefs: SharedPreferences = SharedPreferenceUtils.getInstance(this).preferences
        // The exit counter starts from a default of 1, so the first dismissal stores 2. commit()
        // writes synchronously, before the default back behaviour runs.
        prefs.edit().putInt("count_exit", prefs.getInt("count_exit", 1) + 1).commit()
        super.onBackPressed()
    }

}
