/*
 * Runs a phone app with one form holding a recipient number field and a message field. The
 * translate command rewrites the message in place through Transliterator. The send command hands
 * the recipient and message to SmsSender. Failures of either are printed rather than shown. The
 * display is fetched in startApp and cleared in pauseApp, so showSendForm only works after
 * startApp has run.
 */
package info.talbevo.smsTranslit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.SmsSender;
import unnamed.Transliterator;

public class SMSTrans
extends MIDlet
implements CommandListener {

    public Display display;
    public TextField recipientField;
    public TextField messageField;
    public Form sendForm;

    /**
     * commandAction matches commands by label, so a label changed here must also change in the
     * string it is compared with there; the lower priority number puts sendCommand ahead of
     * translateCommand.
     */
    public static final Command translateCommand =
        new Command("Перевести", Command.SCREEN, 2);
    public static final Command sendCommand =
        new Command("Отправить", Command.SCREEN, 1);
    public static final Command exitCommand =
        new Command("Выйти", Command.STOP, 20);


    public SMSTrans() {
        // created but never shown
        new Form("Отправить SMS");
        // The phone-number constraint and 12-character limit apply to what the user can type;
        // messageField accepts up to 1000 characters of any kind.
        recipientField = new TextField("Получатель", "", 12, TextField.PHONENUMBER);
        messageField = new TextField("Текст", "", 1000, TextField.ANY);
        sendForm =
            new Form("Отправка сообщений");
        sendForm.append(recipientField);
        sendForm.append(messageField);
        sendForm.addCommand(translateCommand);
        sendForm.addCommand(sendCommand);
        sendForm.addCommand(exitCommand);

        // Without this listener the three commands would still show, but commandAction would never
        // run.
        sendForm.setCommandListener(this);

        // created but never added to a form
        new Gauge("Progress Bar", false, 20, 9);
    } // end constructor

    public void startApp() throws MIDletStateChangeException {
        // This is fetched again on every start because pauseApp sets it to null.
        display = Display.getDisplay(this);
        showSendForm();
    } // end startApp()

    public void pauseApp() {
        display = null;
    } // end pauseApp()

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    } // end destroyApp()

    public final void showSendForm() {
        display.setCurrent(sendForm);
    } // end showSendForm()

    public String translateTXT( String s) { return Transliterator.transliterate( s ); }

    public void commandAction(Command c, Displayable d) {

        String label = c.getLabel();
        if (label.equals("Выйти")) {
            destroyApp(true);
        } else if (label.equals("Перевести")) {
            String translated;

            translated = translateTXT(messageField.getString());
            System.out.println(translated.length());
            try {
                // setString throws IllegalArgumentException when the text does not fit the field's
                // 1000-character limit; the field then keeps its old text.
                messageField.setString(translated);
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        } else if (label.equals("Отправить")) {
            String rcp = recipientField.getString();
            String msg = messageField.getString();
            try {
                // SmsSender passes a failed send on to this handler, which prints it.
                SmsSender.sendSms(rcp, msg);
            } catch (Exception e){
                System.out.println(e.toString());
            }

        } else {
            List curr = (List) display.getCurrent();
            curr.getSelectedIndex();
        } // end if.
    } // end commandAction()
} // end class SMSTrans
