/*
 * Launches the app from its launcher under Robolectric with a fixed position and granted location
 * permissions. It then checks that the home screen is filled from the stub server: area code,
 * city, banner, categories and product sections. setUp sets the location property and tearDown
 * clears it again, so other tests run without it.
 */
package com.alrezo.market.freshmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.alrezo.market.freshmarket.ui.activity.FirstActivity;
import com.alrezo.market.freshmarket.ui.activity.MainActivity;
import com.alrezo.market.stubserver.StubServer;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class StartTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.startServer();
        // The city in this value is the one the home screen is later checked to show.
        System.setProperty("freshmarket.location", "34.75,113.62,郑州市");
        // With both permissions granted no permission prompt comes up, unlike in StartApp, which
        // has to answer it when no position is set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(server);
        System.clearProperty("freshmarket.location");
    }

    @Test
    public void launcherOpensHomeFilledFromServer() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The launcher finishes itself once it has started the main screen.
        assertTrue(first.isFinishing());
        final MainActivity main = Harness.follow(first, MainActivity.class);
        // The first product section is the last part to load, so it is what the test waits on.
        Harness.waitUntil(() -> Harness.texts(main.getWindow().getDecorView()).contains("新鲜水果\n红富士苹果"));
        String screen = Harness.texts(main.getWindow().getDecorView());
        // The area code the app takes for the given position is the same one OrderJobsTest passes
        // when buying.
        assertEquals("410100000000", AppConfig.Code);
        assertTrue(screen, screen.contains("郑州市"));
        assertEquals(3, ((BGABanner) main.findViewById(R.id.banner)).getItemCount());
        assertTrue(screen, screen.contains("水果\n蔬菜"));              // category strip
        assertTrue(screen, screen.contains("新品上市\n查看全部 >\n红富士苹果\n¥39.90"));
        assertTrue(screen, screen.contains("时令蔬菜\n有机西红柿"));      // a second section
    }
}
