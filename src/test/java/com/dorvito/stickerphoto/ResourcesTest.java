/*
 * Robolectric tests check the app's resources against the generated R constants. Each public field
 * of R.drawable and R.raw is read through reflection, checked by idOf against the runtime resource
 * table, then loaded. A last test checks the package name, icon and debug flag.
 */
package com.dorvito.stickerphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    /**
     * Reads the static int with a null receiver, then asserts the ID maps back to the same type
     * and entry name, such as "drawable/ic_launcher".
     */
    private int idOf(Field field, String type) throws Exception {
        int id = field.getInt(null);
        assertEquals(type + "/" + field.getName(), resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
        return id;
    }

    @Test
    public void everyDrawableResolvesToItsDrawable() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), resources.getDrawable(idOf(field, "drawable"), null));
        }
    }

    @Test
    public void everyRawResourceOpensWithBytes() throws Exception {
        for (Field field : R.raw.class.getFields()) {
            // read() returns -1 only at end of stream, so an empty raw file fails.
            assertNotEquals(field.getName(), -1, resources.openRawResource(idOf(field, "raw")).read());
        }
    }

    @Test
    public void hostLoadsThePackageAsItsReleaseBuild() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        assertEquals("com.dorvito.stickerphoto", info.packageName);
        assertEquals(R.drawable.ic_launcher, info.icon);
        // The debuggable flag bit must agree with BuildConfig.DEBUG.
        assertEquals(BuildConfig.DEBUG, (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
}
