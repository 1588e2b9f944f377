/*
 * Inflates every file in the layout folder inside a fresh themed host. Layouts whose root tag
 * starts with "layout/" are inflated again through DataBindingUtil, and the test checks that a
 * binding and its root come back.
 */
package in.nic.bhopal.koushalam2;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;

/** Every layout inflates in the app's theme; the data-binding ones give their binding through the app's mapper. */
public class LayoutsTest extends AppTest {

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        for (String file : new File("src/main/res/layout").list()) {
            // A host of its own, as the map layouts each hold the same map fragment id.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.setTheme(R.style.AppTheme);
            LayoutInflater inflater = LayoutInflater.from(host);
            // The file name minus ".xml" must match an R.layout field; a file with no generated id
            // fails with NoSuchFieldException.
            Field f = R.layout.class.getField(file.replace(".xml", ""));
            int id = f.getInt(null);
            FrameLayout parent = new FrameLayout(host);
            Object tag = inflater.inflate(id, parent, false).getTag();
            // Only data-binding layouts carry a root tag of the form layout/<name>; plain layouts
            // skip the binding check.
            if (tag instanceof String && ((String) tag).startsWith("layout/")) {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                assertNotNull(f.getName(), binding);
                assertNotNull(f.getName(), binding.getRoot());
            }
        }
    }
}
