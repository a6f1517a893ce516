/*
 * Runs one parameterized Robolectric case per name in LAYOUTS, under a bare Application rather
 * than the app's own class. Each name is resolved to its R.layout id by reflection and inflated
 * through DataBindingUtil under an AppCompat theme. The result must be the generated BindingImpl
 * class whose name is the layout name in camel case. Every non-static, non-primitive field of that
 * binding, and of any binding nested in it, must be non-null. Inflating the same layout plainly
 * and then binding from its root must give the same class.
 */
package com.renvitec.dd2002.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qimiguo.waze.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Every layout the app's mapper knows inflates through DataBindingUtil into its binding, with each
 * view field (and each field of an included binding) set, and binds again from its root tag.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    /**
     * Each entry must match an R.layout field name exactly; a name with no such field makes
     * getField throw NoSuchFieldException and fails only that case.
     */
    private static final String[] LAYOUTS = {
        "activity_about_me", "activity_collect", "activity_compass_lp", "activity_device_setting", "activity_fby",
        "activity_feed_back", "activity_get_position", "activity_hbjwd", "activity_horizontal", "activity_line_details",
        "activity_local_music", "activity_login_daohang19", "activity_magnetic", "activity_main", "activity_measure",
        "activity_mine", "activity_north", "activity_panorama", "activity_path_line", "activity_privacy",
        "activity_register_daohang19", "activity_sea_add_lk", "activity_search_3", "activity_search_two", "activity_share_app",
        "activity_spl_launch", "activity_street", "activity_text_speed", "activity_tools", "activity_web",
        "activity_web_moon", "activity_weixin", "bottom_sheet_navigation", "bottom_sheet_navigation2", "fragment_collect",
        "fragment_history", "fragment_item_list_trans", "fragment_maptab2", "fragment_mine", "fragment_radar",
        "fragment_search_4", "fragment_tag2"};

    /**
     * The "{0}" name pattern labels each case with its layout name, so a failure points at one
     * layout.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> layouts() {
        // Each parameter set is a one-element array, handed to the single-argument constructor
        // below.
        List<Object[]> list = new ArrayList<>();
        for (String layout : LAYOUTS) {
            list.add(new Object[] {layout});
        }
        return list;
    }

    private final String layout;

    public BindingLayoutsTest(String layout) {
        this.layout = layout;
    }

    @Test
    public void inflatesIntoItsBindingWithEveryViewSet() throws Exception {
        // getInt(null) works because R.layout constants are static fields.
        int id = R.layout.class.getField(layout).getInt(null);
        // The ContextThemeWrapper lays an AppCompat theme over the bare Application that @Config
        // supplies.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        StringBuilder name = new StringBuilder();
        // Builds the expected class name: "activity_about_me" splits into activity, about, me and
        // becomes "ActivityAboutMe", so the check below expects "ActivityAboutMeBindingImpl".
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        // With a null parent and attachToParent false, the binding wraps a detached root view.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);

        assertNotNull(layout, binding);
        assertEquals(name + "BindingImpl", binding.getClass().getSimpleName());
        assertFieldsSet(binding);
        // the way BaseFragment binds: a plain inflate, then the binding found from the root's tag
        assertEquals(binding.getClass(), DataBindingUtil.bind(inflater.inflate(id, null, false)).getClass());
    }

    /**
     * Walks from the Impl class up to, but not including, ViewDataBinding, so fields declared in
     * the generated abstract binding class are checked along with the Impl's own; static fields
     * and primitives, which cannot be null, are skipped.
     */
    private static void assertFieldsSet(ViewDataBinding binding) throws IllegalAccessException {
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) {
                    continue;
                }
                f.setAccessible(true);
                Object value = f.get(binding);
                assertNotNull(c.getSimpleName() + "." + f.getName(), value);
                // Recurses into included layouts' bindings so their views are checked too.
                if (value instanceof ViewDataBinding) {
                    assertFieldsSet((ViewDataBinding) value);
                }
            }
        }
    }
}
