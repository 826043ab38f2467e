/*
 * Implements the Hilt component tree for the app. The singleton root hands out builders for the
 * activity-retained and service components, the retained component builds activity components, an
 * activity component builds fragment, view and ViewModel components, and a fragment component
 * builds view-with-fragment components. Each builder keeps references to its parent components and
 * must have its Android object, or the ViewModel's handle and lifecycle, set before build(); only
 * the activity component keeps that object afterwards. The retained lifecycle is the only object
 * cached, once per retained component, while ViewModels and adapters are created new on each
 * request. ViewModels are found through two maps keyed by class name, and both maps must list the
 * same classes.
 */
package com.jaldavo.all.documentreader.documentapp;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import java.util.Set;

import androidx.lifecycle.SavedStateHandle;

import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.IntroNativeFullScrActivity;
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.PagerNativeFullScrAdapter;
import com.jaldavo.all.documentreader.documentapp.activities.language.LanguageActivity;
import com.jaldavo.all.documentreader.documentapp.activities.language.LanguageAdapter;
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.intro.IntroCleanActivity;
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.intro.PagerNativeCleanAdapter;
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.CameraViewModel;
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image.PhotoRepository;
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image.PhotoViewModel;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Objects;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMyApp_HiltComponents_SingletonC {
  // Empty builder; the singleton component is created by constructing SingletonCImpl directly, as
  // Hilt_MyApp$1 does.
  public static final class Builder {
  }

  // Root component with no bindings of its own. Its methods only create child builders, a new one
  // on every call, and each builder gets this instance as its parent.
  public static final class SingletonCImpl extends MyApp_HiltComponents.SingletonC {
    /**
     * Self-reference handed to child builders so every child can reach the root.
     */
    public final SingletonCImpl singletonCImpl = this;

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty set, so no value is contributed for the FragmentGetContextFix flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }
  }

  public static final class ActivityRetainedCBuilder implements MyApp_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    /**
     * The setter does no null check, so a missing or null holder is caught only in build().
     * build() checks the holder but does not pass it on.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = savedStateHandleHolder;
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Throws IllegalStateException if savedStateHandleHolder was never set or was set to null.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Every ActivityCBuilder this component creates shares this instance as its retained parent.
  public static final class ActivityRetainedCImpl extends MyApp_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned by initialize(), which the constructor calls, so it is never null once the object
     * exists.
     */
    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The raw Provider type lets one variable hold the switching provider first and then its
      // DoubleCheck wrapper.
      Provider provider = new SwitchingProvider<ActivityRetainedLifecycle>();
      // Wrap the provider so the lifecycle is created only once
      provider = DoubleCheck.provider(provider);
      this.activityRetainedLifecycleProvider = provider;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same object on every call to this component; a different ActivityRetainedCImpl
      // has its own lifecycle.
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * The no-argument constructor always sets id 0, which get() maps to a new
     * RetainedLifecycleImpl.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final int id;

      public SwitchingProvider() {
        this.id = 0;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) new RetainedLifecycleImpl();

          // Reached only if id is not 0, and the constructor above always sets 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class ActivityCBuilder implements MyApp_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set through activity(), which rejects null at once with NullPointerException.
     */
    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Activity component. Unlike the other child implementations, it keeps its Android object and
  // uses it to build the per-screen adapters.
  public static final class ActivityCImpl extends MyApp_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final Activity activity;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    @Override
    public void injectLanguageActivity(LanguageActivity instance) {
      // A new LanguageAdapter built from this component's activity replaces any adapter already in
      // the field. Nothing is cached between calls.
      instance.langAdapter = new LanguageAdapter(activity);
    }

    @Override
    public void injectIntroNativeFullScrActivity(IntroNativeFullScrActivity instance) {
      // Same pattern: one fresh pager adapter per call, tied to this activity.
      instance.pageAdapter = new PagerNativeFullScrAdapter(activity);
    }

    @Override
    public void injectIntroCleanActivity(IntroCleanActivity instance) {
      // A new clean-intro pager adapter is created on each injection, never shared.
      instance.pageAdapter = new PagerNativeCleanAdapter(activity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory from the current key list and a fresh ViewModelCBuilder. No
      // ViewModel component exists until that builder's build() runs.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Keys must stay in step with ViewModelCImpl.getHiltViewModelMap. Both list CameraViewModel
     * and PhotoViewModel.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The keys are class names, so LazyClassKeyMap loads the classes only when looked up.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>of(LazyClassKeyProvider.com_jaldavo_all_documentreader_documentapp_ui_scan_pdf_CameraViewModel, Boolean.TRUE, LazyClassKeyProvider.com_jaldavo_all_documentreader_documentapp_ui_scan_pdf_choose_image_PhotoViewModel, Boolean.TRUE));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Same builder type as the one inside the factory above, but a separate instance.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component down, so fragment components can delegate their ViewModel
      // factory lookups to it.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Holds the class names used as map keys. The strings must equal the classes' fully qualified
     * names, since LazyClassKeyMap turns them back into classes, and the typed fields tie each
     * string to its class.
     */
    @IdentifierNameString
    public static final class LazyClassKeyProvider {
      static String com_jaldavo_all_documentreader_documentapp_ui_scan_pdf_CameraViewModel = "com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.CameraViewModel";

      static String com_jaldavo_all_documentreader_documentapp_ui_scan_pdf_choose_image_PhotoViewModel = "com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image.PhotoViewModel";

      @KeepFieldType
      CameraViewModel com_jaldavo_all_documentreader_documentapp_ui_scan_pdf_CameraViewModel2;

      @KeepFieldType
      PhotoViewModel com_jaldavo_all_documentreader_documentapp_ui_scan_pdf_choose_image_PhotoViewModel2;
    }
  }

  // Built from a fragment component. It keeps all four parents, but build() passes none of them
  // on.
  public static final class ViewWithFragmentCBuilder implements MyApp_HiltComponents.ViewWithFragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      // A null view is rejected here; build() then only checks that view() was called.
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  // No members: no view inside a fragment has an injector in this component tree.
  public static final class ViewWithFragmentCImpl extends MyApp_HiltComponents.ViewWithFragmentC {
  }

  // Requires fragment() before build(). The fragment is checked there, but FragmentCImpl receives
  // only the three parent components.
  public static final class FragmentCBuilder implements MyApp_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  public static final class FragmentCImpl extends MyApp_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory, so their ViewModels come from the same key list
      // and builder type. Each call still yields a new factory.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes itself as the fragment parent, so views inside this fragment link back to it.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  public static final class ViewCBuilder implements MyApp_HiltComponents.ViewC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewComponentBuilder view(View view) {
      // Rejects null at once; build() then only checks that this setter ran.
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Returns an empty ViewCImpl that keeps neither the view nor the parents.
      return new ViewCImpl();
    }
  }

  public static final class ViewCImpl extends MyApp_HiltComponents.ViewC {
  }

  // Needs both savedStateHandle() and viewModelLifecycle() before build(). Unlike activity(),
  // these setters accept null and leave the failure to build().
  public static final class ViewModelCBuilder implements MyApp_HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = savedStateHandle;
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = lifecycle;
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // The two checks run in order, so if both values are missing, the error names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Neither the handle nor the lifecycle reaches ViewModelCImpl, and neither ViewModel
      // constructor here takes them.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  // Holds one unscoped provider per ViewModel, so each get() constructs a new ViewModel.
  public static final class ViewModelCImpl extends MyApp_HiltComponents.ViewModelC {
    public Provider<PhotoViewModel> photoViewModelProvider;

    public Provider<CameraViewModel> cameraViewModelProvider;

    /**
     * The parent arguments are accepted but not stored, since neither ViewModel needs anything
     * from them.
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The ids select the case in SwitchingProvider.get(): 1 builds PhotoViewModel and 0 builds
      // CameraViewModel. Swapping them would return the wrong type and fail with
      // ClassCastException where the result is used.
      this.photoViewModelProvider = new SwitchingProvider<PhotoViewModel>(1);
      this.cameraViewModelProvider = new SwitchingProvider<CameraViewModel>(0);
    }

    @Override
    public Map getHiltViewModelMap() {
      // Builds a fresh map on each call, from class-name keys to providers, using the same two
      // names as ActivityCImpl.getViewModelKeys.
      return LazyClassKeyMap.of(ImmutableMap.of(LazyClassKeyProvider.com_jaldavo_all_documentreader_documentapp_ui_scan_pdf_CameraViewModel, cameraViewModelProvider, LazyClassKeyProvider.com_jaldavo_all_documentreader_documentapp_ui_scan_pdf_choose_image_PhotoViewModel, photoViewModelProvider));
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      // Empty, because no ViewModel here is built through an assisted factory.
      return ImmutableMap.of();
    }

    @IdentifierNameString
    public static final class LazyClassKeyProvider {
      static String com_jaldavo_all_documentreader_documentapp_ui_scan_pdf_CameraViewModel = "com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.CameraViewModel";

      static String com_jaldavo_all_documentreader_documentapp_ui_scan_pdf_choose_image_PhotoViewModel = "com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image.PhotoViewModel";

      @KeepFieldType
      CameraViewModel com_jaldavo_all_documentreader_documentapp_ui_scan_pdf_CameraViewModel2;

      @KeepFieldType
      PhotoViewModel com_jaldavo_all_documentreader_documentapp_ui_scan_pdf_choose_image_PhotoViewModel2;
    }

    /**
     * Example: photoViewModelProvider has id 1, so get() reaches case 1 and returns new
     * PhotoViewModel(new PhotoRepository()). Each call therefore also gets its own repository.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final int id;

      public SwitchingProvider(int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.CameraViewModel
          return (T) new CameraViewModel();

          case 1: // com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image.PhotoViewModel
          return (T) new PhotoViewModel(new PhotoRepository());

          // Any id other than 0 or 1 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // service() rejects null at once. build() then requires that it was called and returns an empty
  // ServiceCImpl, which keeps neither the service nor the root.
  public static final class ServiceCBuilder implements MyApp_HiltComponents.ServiceC.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  public static final class ServiceCImpl extends MyApp_HiltComponents.ServiceC {
  }
}
