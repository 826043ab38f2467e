/*
 * Runs a search screen with one text field above a pager of nine tabs: all files, seven file types
 * and favourites. The file_type extra picks the tab shown first. Each edit of the field writes its
 * trimmed text into the activity-scoped SearchViewModel, and the clear icon is visible only while
 * the field holds text.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.base.BaseActivity;
import com.jaldavo.all.documentreader.documentapp.data.models.SearchViewModel;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.ViewPagerAdapter;
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.AllFragment;
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.ExcelFragment;
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.FavFragment;
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.HtmlFragment;
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.PdfFragment;
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.PptFragment;
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.RtfFragment;
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.TxtFragment;
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.WordFragment;
import com.jaldavo.all.documentreader.documentapp.util.AdsInter;
import com.google.android.material.tabs.TabLayout;
import com.nlbn.ads.util.AppOpenManager;

public class SearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static final int DEFAULT_TAB = 0;
    /**
     * Index into the tab order set below, 0 being the all-files tab and 8 favourites; e.g.
     * file_type 2 opens the PDF tab.
     */
    public int fileType = 0;
    public SearchViewModel viewModel;
    public AllFragment allFragment;
    public ExcelFragment excelFragment;
    public PdfFragment pdfFragment;
    public WordFragment wordFragment;
    public PptFragment pptFragment;
    public TxtFragment txtFragment;
    public HtmlFragment htmlFragment;
    public RtfFragment rtfFragment;
    public FavFragment favFragment;
    public AppCompatEditText editText;
    public TabLayout tabLayout;
    public AppCompatImageView imgClearSuggestion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        Intent i = getIntent();
        AdsInter.interEnabled = true;
        if (i != null) {
            fileType = i.getIntExtra("file_type", 0);
        }
        imgClearSuggestion = findViewById(R.id.imgClearSuggestion);
        ConstraintLayout search = findViewById(R.id.layoutSearch);
        editText = findViewById(R.id.edSearch);
        tabLayout = findViewById(R.id.tabLayoutS);

        ViewPager viewPager = findViewById(R.id.viewpager);
        findViewById(R.id.btnBack).setOnClickListener(new ToolbarClickListener(this, 0));
        // Each fragment is built with this activity and added to the pager in the order below.
        allFragment = new AllFragment(this);
        excelFragment = new ExcelFragment(this);
        pdfFragment = new PdfFragment(this);
        wordFragment = new WordFragment(this);
        pptFragment = new PptFragment(this);
        txtFragment = new TxtFragment(this);
        htmlFragment = new HtmlFragment(this);
        rtfFragment = new RtfFragment(this);
        favFragment = new FavFragment(this);
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());


        // The order of these calls fixes each tab's index, which is what fileType selects.
        pagerAdapter.addFragment(allFragment, getString(R.string.ntb_All));
        pagerAdapter.addFragment(excelFragment, "Excel");
        pagerAdapter.addFragment(pdfFragment, "PDF");
        pagerAdapter.addFragment(wordFragment, "Word");
        pagerAdapter.addFragment(pptFragment, "PPT");
        pagerAdapter.addFragment(txtFragment, "TXT");
        pagerAdapter.addFragment(htmlFragment, "HTML");
        pagerAdapter.addFragment(rtfFragment, "RFT");
        pagerAdapter.addFragment(favFragment, getString(R.string.favorites));

        viewPager.setAdapter(pagerAdapter);
        // All nine tabs (0–8) stay alive, so no fragment is destroyed and added again without
        // the result launchers it registers when first created.
        viewPager.setOffscreenPageLimit(8);

        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(this);
        // Called after the adapter and tabs are set up, so the index refers to the tabs just
        // added.
        viewPager.setCurrentItem(fileType);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The visibility check uses the untrimmed text, so a field holding only spaces
                // shows the clear icon while an empty string is posted.
                if (editable.toString().length() > 0) {
                    imgClearSuggestion.setVisibility(View.VISIBLE);
                } else if (editable.toString().length() == 0) {
                    imgClearSuggestion.setVisibility(View.GONE);
                }
                // viewModel is assigned further down in onCreate, but this runs only on edits
                // after onCreate has returned, so it is set by then.
                viewModel.searchResults.setValue(editable.toString().trim());
            }
        });


        imgClearSuggestion.setOnClickListener(new ToolbarClickListener(this, 1));

        // Keyed to this activity, so a recreated activity receives the same instance and its
        // current search text.
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        Drawable originalDrawable = ContextCompat.getDrawable(this, R.drawable.ic_search_icon);
        // 20 dp converted to pixels and truncated by the cast; e.g. at density 3.0 this gives 60
        // px.
        int desiredWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        int desiredHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        if (originalDrawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
            // would not be sized to 20 dp.
            originalDrawable.setBounds(0, 0, desiredWidth, desiredHeight);
        }
        editText.setCompoundDrawables(originalDrawable, null, null, null);

    }

    @Override
    public void onResume() {
        super.onResume();
        AppOpenManager.getInstance().enableAppResumeWithActivity(SearchActivity.class);



    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Tab selection is not handled here; fileType keeps the starting index and is not updated as
     * tabs change.
     */
    @Override
    public void onPageSelected(int position) {

    }

}
