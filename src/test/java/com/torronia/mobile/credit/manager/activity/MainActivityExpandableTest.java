/*
 * Logs in through AppTestBase and checks MainActivityExpandable. The tests cover the side menu's
 * groups, the pager page each menu node selects, the loading of that page's data, the
 * organisations the login loads and leaving by back presses or exit buttons. They also cover the
 * logo area sliding up and the layout that results. The private helpers drive the screen as a user
 * would: tap finds a node among the groups and children, opens its group and clicks its row. page
 * fetches a fragment from the pager's adapter, and loaded with visibleBadge decides when that page
 * has its data.
 */
package com.torronia.mobile.credit.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.torronia.mobile.credit.manager.AppTestBase;
import com.torronia.mobile.credit.manager.adapter.MenuExpandableListAdapter;
import com.torronia.mobile.credit.manager.app.MainApp;
import com.torronia.mobile.credit.manager.domain.MenuDataDictionary;
import com.torronia.mobile.credit.manager.domain.Organ;
import com.torronia.mobile.credit.manager.view.PlateformFragment;
import com.torronia.mobile.credit.widget.BadgeView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class MainActivityExpandableTest extends AppTestBase {

    @Test
    public void theMenuFromTheLoginOpensAndLoadsEachPage() {
        MainActivityExpandable main = login("admin", "123456");
        ExpandableListView menu = main.findViewById(R.id.explv_main_nav);
        ViewPager pager = main.findViewById(R.id.viewpager);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        List<String> groups = new ArrayList<>();
        // The group order must match the menu order the login test reads from the database.
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            groups.add(((MenuDataDictionary) adapter.getGroup(g)).getNode());
        }
        assertEquals("[GZT, KHGL, SJCJ, RWGL]", groups.toString());

        // node, page, the page's list (0: the task page's count badge)
        Object[][] nodes = {{"KHYX", 1, R.id.lv_market}, {"KHDC", 2, R.id.lv_survey}, {"DCJ", 3, R.id.lv_acquisit},
                {"YCJ", 4, R.id.lv_acquisit}, {"DBRW", 5, 0}};
        // Each tap must switch the pager at once. The page's data may arrive later, hence the poll
        // on each page's list or badge.
        for (Object[] node : nodes) {
            tap(menu, (String) node[0]);
            assertEquals(node[1], pager.getCurrentItem());
            waitFor(() -> loaded(page(pager, (Integer) node[1]).getView(), (Integer) node[2]));
        }
        // GZT is a group node, so tap clicks the group row itself. That returns the pager to page
        // 0, a PlateformFragment whose view must exist.
        tap(menu, "GZT");
        assertEquals(0, pager.getCurrentItem());
        assertTrue(page(pager, 0) instanceof PlateformFragment && page(pager, 0).getView() != null);

        // A child's count in brackets is replaced whole.
        ((MenuDataDictionary) adapter.getChild(3, 0)).setName("我的待办(10)");
        // Child (3, 0) is the first child of the fourth group, RWGL. setChildTittle returns the
        // new title, and a two-digit count of 10 gives way to the single digit 9.
        assertEquals("我的待办(9)", ((MenuExpandableListAdapter) adapter).setChildTittle(3, 0, "9"));
    }

    @Test
    public void loadsTheOrganisationsOfTheBranch() {
        login("admin", "123456");
        List<String> names = new ArrayList<>();
        // The organisation table fills after login, so each poll rebuilds the list until it has
        // rows. The expected rows are the seed's branch 1100 and the two entries 1101 and 1102, in
        // query order.
        waitFor(() -> {
            names.clear();
            for (Organ organ : MainApp.mDBMgr.gettOrgan().query()) {
                names.add(organ.getOrganCode() + " " + organ.getOrganName());
            }
            return !names.isEmpty();
        });
        assertEquals("[1100 城东支行, 1101 城东支行东湖分理处, 1102 城东支行新港分理处]", names.toString());
    }

    @Test
    public void twoBackPressesWithinTwoSecondsOrTheExitButtonsLeave() {
        MainActivityExpandable main = login("admin", "123456");
        // The first press only shows msg_exit_app. Idling 2500 ms runs past the two-second window,
        // so the next press counts as a first press again and does not finish the activity. The
        // two presses after that fall within the window and do finish it.
        main.onBackPressed();
        waitForToast(string(R.string.msg_exit_app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // Each button gets a fresh activity, built directly without a login, because the first
        // activity is already finishing.
        for (int button : new int[] {R.id.ib_exit, R.id.tv_exit}) {
            MainActivityExpandable again = Robolectric.buildActivity(MainActivityExpandable.class).setup().get();
            click(again, button);
            assertTrue(again.isFinishing());
        }
    }

    @Test
    public void theLogoAreaSlidesUpASecondAfterOpening() throws Exception {
        MainActivityExpandable main = login("admin", "123456");
        View content = main.findViewById(R.id.layout_all);
        // The slide must wait: right after opening, the translation is still 0.
        assertEquals(0f, content.getTranslationY(), 0f);
        Thread.sleep(1200);
        // 1200 ms of wall time plus 600 ms of looper time must cover both the one-second delay and
        // the slide. The expected end is -46 dp, which at density 2 is -92 px, within half a
        // pixel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(-46 * main.getResources().getDisplayMetrics().density, content.getTranslationY(), 0.5f);

        // The logo strip is off screen; the pages fill the screen, their top buttons on it and
        // working by a touch there.
        ViewPager pager = main.findViewById(R.id.viewpager);
        tap(main.findViewById(R.id.explv_main_nav), "KHYX");
        waitFor(() -> loaded(page(pager, 1).getView(), R.id.lv_market));
        View window = main.getWindow().getDecorView();
        // 60 frames of 16 ms add about 960 ms of looper time, enough for the pager's scroll to the
        // market page to settle.
        for (int frame = 0; frame < 60; frame++) { // the frames the host draws while the pager scrolls
            window.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        View logo = main.findViewById(R.id.iv_main_logo);
        // All positions are window coordinates. A logo bottom at or above 0 means the logo is
        // wholly off the top. Equal bottoms mean the pager reaches the bottom of the window.
        assertTrue(top(logo) + logo.getHeight() <= 0);
        assertEquals(top(window) + window.getHeight(), top(pager) + pager.getHeight());
        View search = page(pager, 1).getView().findViewById(R.id.btn_marketing_search);
        assertTrue(top(search) >= 0);
        // The touch point is the centre of the search button. DOWN and UP 50 ms apart at one point
        // make a click sent through the whole view tree, so it lands only if the button receives
        // touches at that point. The click must open a dialog.
        float x = at(search)[0] + search.getWidth() / 2f, y = top(search) + search.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Returns the y of the view's top-left corner in window coordinates.
     */
    private static int top(View view) {
        return at(view)[1];
    }

    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /** Taps the menu entry of this node (its group opened first), as a finger on its row does. */
    private static void tap(ExpandableListView menu, String node) {
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        long packed = -1;
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (((MenuDataDictionary) adapter.getGroup(g)).getNode().equals(node)) {
                packed = ExpandableListView.getPackedPositionForGroup(g);
            }
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (((MenuDataDictionary) adapter.getChild(g, c)).getNode().equals(node)) {
                    menu.expandGroup(g);
                    ShadowLooper.idleMainLooper();
                    packed = ExpandableListView.getPackedPositionForChild(g, c);
                }
            }
        }
        int flat = menu.getFlatListPosition(packed);
        menu.performItemClick(menu.getChildAt(flat - menu.getFirstVisiblePosition()), flat,
                menu.getItemIdAtPosition(flat));
    }

    /**
     * The tests read this fragment's view, so they rely on the adapter returning the fragment the
     * pager shows.
     */
    private static Fragment page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /**
     * A null view means the page has not been created yet. A list counts as loaded once its
     * adapter has at least one row. A list id of 0 stands for the task page, which counts as
     * loaded once a visible badge appears.
     */
    private static boolean loaded(View page, int list) {
        if (page == null) {
            return false;
        }
        if (list != 0) {
            ListView rows = page.findViewById(list);
            return rows.getAdapter() != null && rows.getAdapter().getCount() > 0;
        }
        return visibleBadge(page) != null;
    }

    /**
     * Searches depth-first in child order and returns the first BadgeView that is itself visible.
     * The parents' visibility is not checked.
     */
    private static BadgeView visibleBadge(View view) {
        if (view instanceof BadgeView && view.getVisibility() == View.VISIBLE) {
            return (BadgeView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BadgeView badge = visibleBadge(((ViewGroup) view).getChildAt(i));
                if (badge != null) {
                    return badge;
                }
            }
        }
        return null;
    }
}
