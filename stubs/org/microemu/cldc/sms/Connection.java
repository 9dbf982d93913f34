/*
 * Stand-in for the phone's SMS service: MicroEmulator's Connector answers "sms://<number>" with this
 * class. It sends nothing; it prints the number and the text of each message to standard output.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {

    private String number;

    public javax.microedition.io.Connection open(String name) throws IOException {
        number = name.substring("sms://".length());
        if (number.length() == 0) {
            throw new IllegalArgumentException("no recipient number in " + name);
        }
        return this;
    }

    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message msg) throws IOException {
        System.out.println("SMS to " + number + ": " + ((Text) msg).payload);
    }

    public void close() {
    }

    static class Text implements TextMessage {

        String payload;

        public void setPayloadText(String data) {
            payload = data;
        }
    }
}
