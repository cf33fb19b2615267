/*
 * Walks every layout id that R.layout exposes and turns each snake_case name into the CamelCase
 * name of a binding class in this package. Layouts with no such class are skipped. Each remaining
 * layout is inflated through DataBindingUtil with a themed context. The test then checks the
 * binding's class and that every instance View or ViewStubProxy field was filled in. The final
 * count pins how many layouts have bindings, so adding or dropping one must change it.
 */
package com.cydador.judanbao.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.cydador.judanbao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Inflates every layout through DataBindingUtil, as the screens do: each layout that DataBinderMapper knows must
 * give its own binding class, with every bound view found in the layout.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutBindsItsOwnClassWithAllViews() throws Exception {
        // The app theme is applied so that layouts using theme attributes inflate as they do
        // inside the activities.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder expected = new StringBuilder();
            for (String part : layout.getName().split("_")) {
                // Each underscore-separated part gets its first letter upper-cased, so
                // activity_main becomes ActivityMain. An empty part, from a doubled or leading
                // underscore, makes charAt(0) throw.
                expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            try {
                Class.forName(getClass().getPackage().getName() + "." + expected + "Binding");
            } catch (ClassNotFoundException e) {
                continue; // a library's layout, or a plain layout of the app
            }
            // The R field is static, so getInt(null) reads the resource id. A null parent and
            // attach false leave the inflated root unattached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
            assertNotNull(layout.getName(), binding);
            bound++;
            assertEquals(layout.getName(), expected + "Binding", binding.getClass().getSimpleName());
            for (Field field : binding.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())
                        && (View.class.isAssignableFrom(field.getType()) || field.getType() == ViewStubProxy.class)) {
                    field.setAccessible(true);
                    assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                }
            }
        }
        assertEquals(218, bound);
    }
}
