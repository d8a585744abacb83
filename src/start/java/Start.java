/*
 * Walks the app's screens without a device. It starts from the manifest's launch intent and builds
 * the activity each intent names, running it through setup. The intent that activity starts next
 * becomes the following intent, so the loop ends once a screen starts nothing.
 */
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start, as Android would do it, under Robolectric (which has created the
 * manifest's Application): it launches the manifest's launcher activity, then each activity that
 * the app starts, printing each screen as it is reached. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		String app = RuntimeEnvironment.getApplication().getPackageName();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(app);
		// A null launch intent, as when the manifest has no launcher activity, ends the run before
		// any screen is printed.
		while (intent != null) {
			// A component that is not an Activity makes asSubclass throw ClassCastException, which
			// stops the run.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			System.out.println("screen: " + screen.getName());
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}
}
