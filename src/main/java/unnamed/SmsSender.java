/*
 * Sends one text message per call over a messaging connection opened to the given number, then
 * closes it; the last address and connection stay in shared static fields.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender {

    public static MessageConnection mc = null;
    public static String address;

    public static void sendSms(String rcp, String msg) throws IOException {
        try {
            address = "sms://"+rcp;

            mc = (MessageConnection) Connector.open(address);
            TextMessage tm = (TextMessage) mc.newMessage(MessageConnection.TEXT_MESSAGE);
            tm.setPayloadText(msg);
            mc.send(tm);
        } finally {
            //Close the connection
            if (mc != null) {
                try {
                    // Errors while closing are dropped, so an exception from open or send still
                    // reaches the caller.
                    mc.close();
                } catch (Exception e) {}
            }
        }
    }
}
