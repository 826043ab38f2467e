/*
 * Kotlin no-argument callback for the tools screen whose kind selects the action, always returning
 * Unit. Kinds 0, 1, 3, 4 and 5 each wrap a ToolClickListener with its own code and pass it to
 * showInterTool. Kind 2 opens the camera or requests its permission, and any other kind opens junk
 * cleaning directly.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.jaldavo.all.documentreader.documentapp.extentions.ContextKt;
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.CleanJunkActivity;
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.CameraActivity;
import com.karumi.dexter.Dexter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToolFragmentAction implements Function0 {

    public final ToolFragment fragment;
    public final int kind;

    public ToolFragmentAction(ToolFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kind and listener code differ: 0→1, 1→5, 3→2, 4→3, 5→0; a change to
                // ToolClickListener codes must keep this mapping in step.
                fragment.showInterTool(new ToolClickListener(fragment, 1));
                break;
            }
            case 1: {
                fragment.showInterTool(new ToolClickListener(fragment, 5));
                break;
            }
            case 2: {
                ToolFragment toolFragment = fragment;
                // With the camera already granted the screen opens at once; otherwise
                // ToolCameraPermissionListener handles the Dexter result.
                if (ContextKt.hasAllPermissions(toolFragment.requireContext(), new String[]{Manifest.permission.CAMERA})) {
                    Context context = toolFragment.requireContext();
                    toolFragment.startActivity(new Intent(context, CameraActivity.class));
                    break;
                } else {
                    Dexter.withContext(toolFragment.getContext()).withPermission(Manifest.permission.CAMERA).withListener(new ToolCameraPermissionListener(toolFragment)).check();
                    break;
                }
            }
            case 3: {
                fragment.showInterTool(new ToolClickListener(fragment, 2));
                break;
            }
            case 4: {
                fragment.showInterTool(new ToolClickListener(fragment, 3));
                break;
            }
            case 5: {
                fragment.showInterTool(new ToolClickListener(fragment, 0));
                break;
            }
            default: {
                Fragment localFragment = fragment;
                Context context = localFragment.requireContext();
                Intent intent = new Intent(context, CleanJunkActivity.class);
                // Unlike the other tools, junk cleaning starts without showInterTool and carries
                // FROM_MAIN_FLOW set to true.
                intent.putExtra("FROM_MAIN_FLOW", true);
                localFragment.startActivity(intent);
                break;
            }
        }
        // Returning Unit.INSTANCE meets the Function0 contract that Kotlin callers typed as () ->
        // Unit expect.
        return Unit.INSTANCE;
    }
}
