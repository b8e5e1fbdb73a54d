/*
 * Walks every layout resource by reflection, keeps those the generated mapper resolves back to the
 * same id, inflates each through data binding and checks that a binding is created and attached to
 * its root view.
 */
package com.welriza.viya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The app's mapper: each layout it maps inflates through DataBindingUtil into a binding that finds its views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // The app theme is wrapped around the context so that theme attributes the layouts refer
        // to resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            // The mapper's key for a layout is "layout/<name>_0"; a resource whose key does not
            // resolve back to its own id is not a data-binding layout and is skipped.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != layoutId) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(field.getName(), binding);
            // The binding must be recoverable from its root view, which shows that inflation
            // tagged the root with this same binding.
            assertEquals(field.getName(), binding, DataBindingUtil.getBinding(binding.getRoot()));
            mapped++;
        }
        // Without this check, a run where no key matched would pass without testing anything.
        assertTrue(mapped > 0);
    }
}
