/*
 * Hilt entry point installed in the activity component. The context listener casts
 * generatedComponent() to it to inject IntroCleanActivity.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
        topLevelClass = IntroCleanActivity.class
)
public interface IntroCleanActivity_GeneratedInjector {
    void injectIntroCleanActivity(IntroCleanActivity introActivity);
}
