/*
 * Inflates every layout in the app's layout folder through DataBindingUtil and checks which of
 * them produce a generated binding and which do not. A second test sets the settings layout as an
 * activity's content and checks that its included bottom layout is reached through a binding of
 * its own.
 */
package com.lorrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.LorreNex.R;
import com.LorreNex.databinding.SettingsLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * These names, file names without .xml, must inflate to a null binding; each other layout file
     * must inflate to a non-null binding.
     */
    private static final List<String> UNBOUND = Arrays.asList("custom_tab_layout", "layout_call_back", "layout_spinner_item");

    @Test
    public void everyBoundLayoutInflatesToItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is resolved from the working directory, and each file name is mapped to its
        // R.layout field by reflection.
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            // The throwaway FrameLayout only supplies layout params, since attach is false.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.class.getField(name).getInt(null), new FrameLayout(activity), false);
            if (UNBOUND.contains(name)) {
                assertNull(name, binding);
            } else {
                assertNotNull(name, binding);
            }
        }
    }

    @Test
    public void includedLayoutsGetTheirOwnBindings() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsLayoutBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_layout_settings);
        // layoutBottom is the included layout's binding, so imgRight proves the include got its
        // own generated class.
        assertNotNull(binding.layoutBottom.imgRight);
        assertEquals(activity.findViewById(android.R.id.content), binding.getRoot().getParent());
    }
}
