package apphost;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Arrays;

import apistub.ApiServer;

/**
 * The start command's host: starts the API server stand-in (with stubs/server/seed.json), then runs the app
 * under Robolectric from its launcher and takes commands on standard input:
 * click|row|type|tap|longclick|hold|item|draw|drag|ime|pull|press|back|wait|dump|shot|open|pick|quit (README).
 */
public class AppHost {

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer().seed(Paths.get("stubs/server/seed.json")).start();
        System.out.println("API server stand-in on " + server.url());
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.shutdown();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void run() throws Exception {
            Device device = new Device();
            device.launch();
            System.out.println("started " + device.top().getClass().getName());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                String[] words = line.trim().split("\\s+", 3);
                if (words[0].isEmpty() || words[0].startsWith("#")) {
                    continue;
                }
                try {
                    if (!command(device, words, line.trim())) {
                        return;
                    }
                } catch (RuntimeException e) {
                    System.out.println("error: " + e);
                }
                System.out.flush();
            }
        }

        private boolean command(Device device, String[] words, String line) throws Exception {
            switch (words[0]) {
                case "click":
                    device.click(words[1]);
                    break;
                case "row":
                    device.row(words[1], Integer.parseInt(words[2]));
                    break;
                case "type":
                    device.type(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "tap":
                    device.tap(device.find(null, line.substring(4).trim()));
                    break;
                case "longclick":
                    device.longClick(device.find(words[1], words.length > 2 ? words[2] : null));
                    break;
                case "hold":
                    device.hold(device.find(words[1]), Long.parseLong(words[2]));
                    break;
                case "ime":
                    device.ime(words[1]);
                    break;
                case "item": {
                    String[] parts = line.split("\\s+");
                    device.clickItem(parts[1], Integer.parseInt(parts[2]), parts.length > 3 ? parts[3] : null);
                    break;
                }
                case "draw":
                    device.draw(words[1], words[2]);
                    break;
                case "pull":
                    device.pull(words[1], !"up".equals(words.length > 2 ? words[2] : "down"));
                    break;
                case "gallery":
                    device.gallery(new File(words[1]));
                    break;
                case "back":
                    device.back();
                    break;
                case "wait":
                    device.waitFor(Long.parseLong(words[1]));
                    break;
                case "dump":
                    System.out.print(device.dump());
                    break;
                case "shot":
                    device.shot(new File(words[1]));
                    System.out.println("wrote " + words[1]);
                    break;
                case "open": {
                    String[] parts = line.split("\\s+");
                    Activity activity = device.open(parts[1], Arrays.copyOfRange(parts, 2, parts.length));
                    System.out.println("opened " + activity.getClass().getName());
                    break;
                }
                case "pick":
                    device.pick(new File(words[1]));
                    break;
                case "drag": {
                    String[] at = line.split("\\s+");
                    device.drag(at[1], Float.parseFloat(at[2]), Float.parseFloat(at[3]), Float.parseFloat(at[4]),
                            Float.parseFloat(at[5]));
                    break;
                }
                case "press":
                    device.press(line.split("\\s+", 2)[1].split("\\s+"));
                    break;
                case "quit":
                    return false;
                default:
                    System.out.println("unknown command: " + words[0]);
            }
            return true;
        }
    }
}
