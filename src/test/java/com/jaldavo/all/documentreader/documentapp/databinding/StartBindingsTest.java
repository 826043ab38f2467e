package com.jaldavo.all.documentreader.documentapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.jaldavo.all.documentreader.documentapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartBindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void viewBindingsOfTheStartPathInflateWithTheirViews() {
        LanguageResultDialogLayoutBinding result = LanguageResultDialogLayoutBinding.inflate(inflater);
        assertSame(result.getRoot(), result.btnDone.getParent());
        ItemLanguageChildBinding child = ItemLanguageChildBinding.inflate(inflater, new FrameLayout(inflater.getContext()), true);
        assertNotNull(child.flagImage);
        assertSame(child.getRoot(), child.nameText.getParent());
        DialogExitAppBinding exit = DialogExitAppBinding.inflate(inflater);
        exit.firstFrame.addView(AdsNativeBinding.inflate(inflater).nativeAdView);
        assertEquals(1, exit.firstFrame.getChildCount());
        ActivityPermissionFirstBinding first = ActivityPermissionFirstBinding.inflate(inflater);
        assertSame(first.getRoot(), first.btPermission.getParent());
        assertNotNull(NativeTopLoadingBinding.inflate(inflater).getRoot());
    }

    @Test
    public void dataBindingUtilFindsTheStartPathBindings() {
        FragmentHome2Binding home = DataBindingUtil.inflate(inflater, R.layout.fragment_home2, null, false);
        assertTrue(home instanceof FragmentHome2BindingImpl);
        assertSame(home.getRoot(), home.viewPager.getParent());
        assertNotNull(home.tablayout);
        FragmentNoPermissionNewBinding noPermission = DataBindingUtil.inflate(inflater, R.layout.fragment_no_permission_new, null, false);
        assertNotNull(noPermission.actionButton);
    }
}
