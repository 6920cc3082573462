package com.alrezo.market.freshmarket;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alrezo.market.freshmarket.ui.activity.FirstActivity;
import com.alrezo.market.freshmarket.ui.activity.MainActivity;
import com.alrezo.market.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): the server stand-in on a free port, then the app from its launcher under
 * Robolectric. Prints what the home page shows and saves a screenshot. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1200dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = Harness.startServer();
        System.out.println("server stand-in: " + server.baseUrl());
        if (System.getProperty("freshmarket.location") != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        MainActivity main = Harness.follow(first, MainActivity.class);
        Harness.settle(1000);
        // The system's permission prompt is the host's: without a position the user denies it,
        // and the home page then offers the default city, which the user accepts.
        if (System.getProperty("freshmarket.location") == null) {
            Harness.answer(main, false);
        }
        Harness.settle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("dialog: " + Harness.texts(dialog.getWindow().getDecorView()).replace('\n', ' '));
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Harness.settle(3000);
        }
        View root = main.getWindow().getDecorView();
        System.out.println("---- screen ----\n" + Harness.texts(root) + "----------------");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot.dir", "target/screenshots"), "home.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        Harness.stop(server);
    }
}
