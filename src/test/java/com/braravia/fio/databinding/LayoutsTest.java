/*
 * Inflates the generated view binding of every layout in the app and fails if any of them throws
 * or returns no root. The binding classes are found by listing their source files, loaded by name
 * and called through reflection. All failures are collected before one assertion reports them
 * together. The expected count changes whenever a layout is added or removed.
 */
package com.braravia.fio.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Their {@code <fragment>} reads the mind item of its screen: the mind tests inflate them in their screens. */
    private static final Set<String> IN_THEIR_SCREENS = Set.of("ActivityWallpaperBinding.java", "ActivityReflectionBinding.java");

    /** Every layout inflates through its binding class, which finds every view it names with the type it names. */
    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        // An AppCompatActivity is set up and given the app theme, so attributes the layouts refer
        // to can resolve.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(com.braravia.fio.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory and points at the source files of the
        // bindings.
        File dir = new File("src/main/java/com/braravia/fio/databinding");
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (IN_THEIR_SCREENS.contains(name)) {
                continue;
            }
            // The class name is the file name without ".java".
            Class<?> type = Class.forName("com.braravia.fio.databinding." + name.replace(".java", ""));
            try {
                ViewBinding binding;
                try {
                    // Layouts with a normal root have a one-argument inflate.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // A layout whose root is a merge tag gets only inflate(LayoutInflater,
                    // ViewGroup), which needs a parent; a new FrameLayout serves as that parent.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                assertNotNull(binding.getRoot());
                count++;
            } catch (Exception e) {
                // Method.invoke wraps the inflation error in an InvocationTargetException, so the
                // cause is reported instead.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                // Failures are collected so one run lists every broken layout.
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // 157 bindings must inflate; adding or removing a layout changes this number.
        assertEquals(157, count);
    }
}
