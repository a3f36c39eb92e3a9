/*
 * Covers the drawer's section list on the main screen: selecting, renaming, deleting and
 * reordering sections, plus the unlock dialog. Each test starts after first-start setup, which
 * leaves one selected section named after the app that holds the two default addresses. Sections
 * are added unselected through PlcDbHandler. The drawer is opened and closed by stepping the main
 * looper and the drawer's scroll in 16 ms frames so that its slide completes. Stored results are
 * read back with SQL filters.
 */
package i.plc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.dao.Property;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Section;
import app.plc.db.plc.beans.SectionDao;
import plc.activities.ControlActivity;
import plc.db.plc.PlcDbFactory;
import plc.db.plc.PlcDbHandler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 7: the sections in the main screen's drawer: select, free limit, rename, delete, reorder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class SectionsTest {

    private ControlActivity activity;
    private DrawerLayout drawer;
    private String appName;

    @Before
    public void setUp() {
        activity = Driver.firstStart("127.0.0.1", 502);
        drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        appName = activity.getString(R.string.app_name);
    }

    @Test
    public void tappingASectionSelectsItAndClosesTheDrawer() {
        // "Second" is added unselected, so the default section stays selected until the tap.
        addSection("Second");
        openDrawer();
        assertEquals(Arrays.asList(appName, "Second"), rows());

        row(1).performClick();
        Driver.settle();
        // The drawer is still open right after the tap and closes only as the slide frames run.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        frames(400);

        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The tapped section is stored as selected, and the toolbar and address list follow it.
        // The new section has no addresses.
        assertEquals("Second", stored(SectionDao.Properties.IsSelected, true));
        assertEquals("Second", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView addresses = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.main_container)).getChildAt(0);
        assertEquals(0, addresses.getAdapter().getItemCount());

        // With the drawer open the action button adds a section (closed, it adds an address here).
        openDrawer();
        // With two sections stored, the action button shows the unlock dialog and starts no
        // screen.
        activity.findViewById(R.id.action_button).performClick();
        Driver.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.unlock) + " " + appName,
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void renamingASectionStoresTheNameOrRefusesAnEmptyOne() {
        openDrawer();
        // Option 0 on the default section's row opens the rename dialog.
        Driver.chooseOption(row(0), 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = (EditText) dialog.findViewById(R.id.name_input);

        // An empty name is refused with a toast, and the dialog stays open.
        name.setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Driver.settle();
        assertEquals(activity.getString(R.string.error_page_name_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A valid name is stored and shows in the toolbar, because this section is the selected
        // one.
        name.setText("Hall");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Driver.settle();
        assertFalse(dialog.isShowing());
        assertEquals(1, Driver.db().queryBuilder(Section.class).where(SectionDao.Properties.Name.eq("Hall")).count());
        assertEquals("Hall", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void deletingTheSelectedSectionPassesTheSelectionToItsNeighbour() {
        addSection("A");
        addSection("B");
        openDrawer();

        // The first one gives it to the next one, and its addresses go with it.
        Driver.chooseOption(row(0), 1);
        assertEquals(Arrays.asList("A", "B"), rows());
        assertEquals("A", stored(SectionDao.Properties.IsSelected, true));
        assertEquals(0, Driver.db().loadAll(Address.class).size());

        // Any other one gives it to the one above.
        row(1).performClick();
        Driver.settle();
        Driver.chooseOption(row(1), 1);
        assertEquals(Arrays.asList("A"), rows());
        // Deleting B hands the selection to A, the row above it.
        assertEquals("A", stored(SectionDao.Properties.IsSelected, true));
    }

    @Test
    public void movingASectionRowStoresTheNewOrder() {
        addSection("Second");
        openDrawer();

        Driver.dragFirstRow((RecyclerView) activity.findViewById(R.id.recycler_view));

        // After the drag, "Second" is stored at position 0.
        assertEquals("Second", stored(SectionDao.Properties.Position, 0));
    }

    private void addSection(String name) {
        // Created unselected and written through the handler. The settle lets the drawer list
        // refresh.
        PlcDbHandler.addSection(PlcDbFactory.createSection(name, false));
        Driver.settle();
    }

    private void openDrawer() {
        // Opening only starts the slide, and the frames make it finish before rows are read.
        drawer.openDrawer(GravityCompat.START);
        frames(400);
    }

    /** Runs the drawer's slide for millis: each frame's draw calls its computeScroll. */
    private void frames(long millis) {
        // For 400 ms this runs 25 frames of 16 ms, at times 0 through 384.
        for (long time = 0; time < millis; time += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // Settles the looper once more so that work still pending after the last frame runs.
        Driver.settle();
    }

    private View row(int position) {
        return Driver.listRow(activity, position);
    }

    private List<String> rows() {
        List<String> texts = new ArrayList<>();
        // Reads rows from 0 until listRow returns null. Each row's text is the section name.
        for (int i = 0; row(i) != null; i++) {
            texts.add(((TextView) row(i).findViewById(R.id.list_item_text)).getText().toString());
        }
        return texts;
    }

    /** The one section stored with this value: SQLite filters, past greenDAO's identity scope. */
    private static String stored(Property property, Object value) {
        // If no section matches, unique() yields null and getName throws. If more than one
        // matches, unique() fails.
        return ((Section) Driver.db().queryBuilder(Section.class).where(property.eq(value)).unique()).getName();
    }
}
