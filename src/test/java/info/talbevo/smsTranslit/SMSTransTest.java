/*
 * Starts the SMSTrans MIDlet headless in MicroEmulator before each test, waits until its send form
 * is on screen, then drives it through the host's MIDletAccess and DisplayAccess. Commands are
 * picked through the host's display, as a user's key press would be. Output printed while a
 * command runs is captured, because the phone's SMS connection reports each sent message as an
 * "SMS to <number>: <text>" line on standard output.
 */
package info.talbevo.smsTranslit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.device.ui.CommandUI;

import unnamed.SmsSender;

/** Runs SMSTrans in MicroEmulator with no window and picks its commands the way the host does. */
public class SMSTransTest {

    private SMSTrans midlet;

    @Before
    public void start() throws Exception {
        // Loading the MIDlet with the system class loader gives it the same SMSTrans class as this
        // test, so the cast below and the static command fields used later refer to the MIDlet's
        // own objects.
        Headless.main(new String[] {"--appclassloader", "system", SMSTrans.class.getName()});
        midlet = (SMSTrans) MIDletBridge.getCurrentMIDlet();
        awaitForm();
    }

    private MIDletAccess host() {
        return MIDletBridge.getMIDletAccess(midlet);
    }

    private void awaitForm() throws InterruptedException {
        // Polls up to 100 times at 50 ms, so about 5 seconds, because the MIDlet may show its form
        // after main has returned.
        for (int i = 0; i < 100 && host().getDisplayAccess().getCurrent() != midlet.sendForm; i++) {
            Thread.sleep(50);
        }
        assertSame(midlet.sendForm, host().getDisplayAccess().getCurrent());
    }

    /** Picks a command on the shown screen and returns what was printed meanwhile. */
    private String pick(Command command) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // Auto-flush keeps every println in the buffer, and the finally block restores the real
        // stream even when the command throws.
        System.setOut(new PrintStream(out, true));
        try {
            DisplayAccess screen = host().getDisplayAccess();
            // Hands the command to the current screen, the same dispatch path the emulator uses
            // for a soft-key press.
            screen.commandAction(command, screen.getCurrent());
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    @Test
    public void startShowsTheFormWithItsFieldsAndCommands() {
        assertEquals("Отправка сообщений", midlet.sendForm.getTitle());
        assertEquals(2, midlet.sendForm.size());
        assertEquals("Получатель", midlet.sendForm.get(0).getLabel());
        assertEquals("Текст", midlet.sendForm.get(1).getLabel());
        // Reads the commands from the screen's UI peer, which lists what the host would offer as
        // soft keys, rather than from the form.
        Vector commands = host().getDisplayAccess().getCurrentUI().getCommandsUI();
        String labels = "";
        for (int i = 0; i < commands.size(); i++) {
            labels += ((CommandUI) commands.elementAt(i)).getCommand().getLabel() + ";";
        }
        assertEquals(3, commands.size());
        assertTrue(labels, labels.contains("Перевести;") && labels.contains("Отправить;") && labels.contains("Выйти;"));
    }

    @Test
    public void translateReplacesTheTextAndKeepsItWhenTheResultIsTooLong() {
        midlet.messageField.setString("Привет, щука...");
        pick(SMSTrans.translateCommand);
        assertEquals("Privet, sh'uka...", midlet.messageField.getString());

        // 332 times "sh'" and "ab" give 998 characters, and the last "sh'" makes 1001
        String text = "ab";
        for (int i = 0; i < 332; i++) {
            text = "щ" + text;
        }
        text += "щ";
        midlet.messageField.setString(text);
        pick(SMSTrans.translateCommand);
        // Input that would produce more than 999 characters is left exactly as typed.
        assertEquals(text, midlet.messageField.getString());
    }

    @Test
    public void sendPassesTheNumberAndTextToThePhoneAndNeedsANumber() {
        midlet.recipientField.setString("+79001234567");
        midlet.messageField.setString("Privet");
        assertTrue(pick(SMSTrans.sendCommand).contains("SMS to +79001234567: Privet"));

        midlet.recipientField.setString("");
        // Connection.open rejects an empty number with IllegalArgumentException, and the test
        // expects that name in the captured output and no sent message.
        String printed = pick(SMSTrans.sendCommand);
        assertTrue(printed, printed.contains("IllegalArgumentException"));
        assertFalse(printed, printed.contains("SMS to"));
        // SmsSender must pass the failure on to its caller instead of swallowing it.
        try {
            SmsSender.sendSms("", "Privet");
            fail("a failed send must reach the caller");
        } catch (Exception expected) {
        }
    }

    @Test
    public void exitReturnsToTheLauncher() {
        pick(SMSTrans.exitCommand);
        // Once the MIDlet exits, MicroEmulator makes its Launcher the current MIDlet.
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }

    @Test
    public void resumeAfterPauseShowsTheFormAgain() throws Exception {
        midlet.recipientField.setString("79001234567");
        midlet.messageField.setString("Privet");
        // Pauses and resumes through the host, as an incoming call would; the size check then
        // shows that no fields were added twice.
        host().pauseApp();
        host().startApp();
        awaitForm();
        assertEquals(2, midlet.sendForm.size());
        assertEquals("79001234567", midlet.recipientField.getString());
        assertEquals("Privet", midlet.messageField.getString());
    }
}
