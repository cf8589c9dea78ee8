/*
 * Starts the app's launcher activity under Robolectric and prints its title and the tree of
 * visible views to standard output. It makes no assertions, so it fails only if a step throws. The
 * launch intent names the activity class, which is loaded by reflection and built through its full
 * lifecycle. The main looper is then drained, and the content view is walked depth first.
 */
package com.telvotix.android.pokeraboXY.apis;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * アプリの起動(ランチャーのActivityを作成し、画面に見えている内容を出力する)。
 * mvn -q test -Dtest=MypokeListLauncher で実行する。
 */
@RunWith(RobolectricTestRunner.class)
public class MypokeListLauncher {

	@Test
	@SuppressWarnings("unchecked")
	public void launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launch intent only carries a class name, so the class is loaded by reflection and
		// cast unchecked to an Activity type.
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		// Runs work posted to the main looper during setup, so the printed views reflect any
		// deferred list or tab updates.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + activity.getTitle() + " ==");
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	/** 見えているViewの一覧を出力する */
	private void print(View view, String indent) {
		// A hidden or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Views without an id (NO_ID is -1) would have no resource entry to look up, so they print
		// an empty id.
		String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		String selected = view.isSelected() ? " [選択中]" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + id + text + selected);
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			// A ListView reports the adapter's full row count, which can exceed the rows actually
			// laid out and printed by the recursion below.
			System.out.println(indent + "  (" + list.getAdapter().getCount() + " 行)");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Each nesting level adds two spaces, so the output indentation mirrors the view
			// hierarchy.
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
