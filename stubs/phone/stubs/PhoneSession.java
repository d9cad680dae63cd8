package stubs;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start: a person uses the app on the stand-in phone by typed lines. A number taps that row,
 * "back" closes the current screen, "yes" / "no" press the shown dialog's buttons, "quit" or the
 * end of input ends. -Dmx=&lt;package&gt; installs MX Player under that package name.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneSession {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(PhoneSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.print("(the app stopped) " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void use() throws Exception {
        Phone phone = new Phone(System.getProperty("mx"));
        System.out.print(phone.launch());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            line = line.trim();
            if (line.matches("\\d+")) {
                System.out.print(phone.tap(Integer.parseInt(line)));
            } else if (line.equals("back")) {
                System.out.print(phone.back());
            } else if (line.equals("yes")) {
                System.out.print(phone.press(DialogInterface.BUTTON_POSITIVE));
            } else if (line.equals("no")) {
                System.out.print(phone.press(DialogInterface.BUTTON_NEGATIVE));
            } else if (!line.isEmpty()) {
                System.out.println("type a row number, back, yes, no or quit");
            }
            if (phone.current() == null) {
                break;
            }
        }
    }
}
